/*
 * Acts as the main menu screen's passive view: the presenter drives it through MainMenuView
 * callbacks, and button, drawer, toolbar and dialog clicks are forwarded back to it through
 * getScope(). The layout is inflated in createContentView, and every other method reads binding,
 * so they only work after that call. Selected gender lives only in the selected state of the boy
 * and girl buttons. Results from child screens come back through onActivityResult and trigger
 * presenter reloads. onResume and onPause animate the toolbar and content in and out.
 */
package com.renvitix.babynames.main_menu.presentation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.renvitix.babynames.R
import com.renvitix.babynames.update.AppUpdateManager
import com.renvitix.babynames.notification.NotificationHelper
import com.renvitix.babynames.notification.BabyNamesNotification
import com.renvitix.babynames.notification.BillingManager
import com.renvitix.babynames.binding.DrawerBinding
import com.renvitix.babynames.broadcast_receivers.ShareBroadcastReceiver
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListActivity
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter
import com.renvitix.babynames.contact.presentation.ContactActivity
import com.renvitix.babynames.logging.AppLogger
import com.renvitix.babynames.matches.presentation.MatchesActivity
import com.renvitix.babynames.parent_names.ParentNamesActivity
import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.domain.model.ParentType
import com.renvitix.babynames.util2.AdLoader
import com.renvitix.babynames.util2.AdUtils
import com.renvitix.babynames.util2.SnackbarUtils
import com.renvitix.babynames.base.favorites.FavoritesView
import com.renvitix.babynames.util.BuildVersion

class MainActivity : MainMenuBaseActivity(), MainMenuView {

    /**
     * Stays null until the load callback delivers an ad; showInterstitialAd does nothing while it
     * is null.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Must be assigned before any getScope call, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: MainPresenter

    /**
     * Assigned in createContentView; any view method that runs earlier would hit an unassigned
     * lateinit and throw.
     */
    private lateinit var binding: DrawerBinding

    /**
     * Created on the first update notification, not at activity creation, and tied to this
     * activity as its context.
     */
    private val notificationHelper: NotificationHelper by lazy {
        NotificationHelper(this)
    }

    companion object {
        /**
         * onActivityResult uses these codes to tell returns apart: 1001 leads to
         * onParentNamesResult and 2001 leads to loadAllFavorites.
         */
        private const val REQUEST_NAMES = 1001
        private const val REQUEST_FILTERED_NAMES = 2001
    }

    override fun openContactScreen() {
        SnackbarUtils.startActivity(this, ContactActivity::class.java)
    }

    override fun hideLoadingIndicator() = AdLoader.hide(binding.content.adView)

    /**
     * One AdRequest is built here and used for both the banner and the interstitial load.
     */
    override fun showErrorState() {
        val adRequest = AdRequest.Builder().build()

        binding.content.adView.apply {
            loadAd(adRequest)
            // Once the banner has loaded, the listener passes adView to AdUtils.reveal.
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    AdUtils.reveal(binding.content.adView)
                }
            }
        }

        // Loading here fills interstitialAd so showInterstitialAd has an ad to show later; until
        // the callback fires, the field stays null.
        loadInterstitialAd(adRequest)
    }

    /**
     * Setup is handed straight to the presenter's onInit.
     */
    override fun setupViews() = getScope().onInit()

    override fun createContentView(): View {
        binding = DrawerBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * The label shows the list size, for example "3" for three favorites. The click listener
     * captures this exact list, so a tap shows these favorites until the method is called again
     * with a new list.
     */
    override fun showParent1FavoritesCount(favorites: List<BabyName>) {
        binding.content.txtParent1Favorites.text = favorites.size.toString()

        AdLoader.show(binding.content.txtParent1Favorites)

        binding.content.txtParent1Favorites.setOnClickListener {
            getScope().showParent1Favorites(favorites)
        }
    }

    /**
     * Started for a result with REQUEST_NAMES, so returning from it calls onParentNamesResult.
     */
    override fun openParentNamesScreen() = SnackbarUtils.startActivityForResult(this, ParentNamesActivity::class.java, REQUEST_NAMES)

    override fun getScope() = presenter

    /**
     * The target screen reads gender as gender.code under "gender" and the ad flag under
     * "remove_ads".
     */
    override fun openMatchesScreen(gender: Gender, removeAds: Boolean) {
        val extras = Bundle().apply {
            putString("gender", gender.code)
            putBoolean("remove_ads", removeAds)
        }
        SnackbarUtils.startActivityWithBundle(this, MatchesActivity::class.java, extras)
    }

    // Show the names
    override fun showParent2FavoritesDialog(parent2Name: String, favorites: List<BabyName>, removeAds: Boolean) {
        // The view gets the removeAds flag, and its OK callback is the only shown path that
        // dismisses the dialog.
        val favoritesView = FavoritesView(this, removeAds)

        MaterialDialog(this).apply {
            title(text = getString(R.string.favorites_title, parent2Name))
            customView(view = favoritesView)
            favoritesView.setFavorites(favorites)
            favoritesView.onOkCallback = { dismiss() }
        }.show()
    }

    override fun showUpdateProgressNotification(progress: Int, total: Int) {
        // Declared as var because the completed case replaces it. When total is 0 and progress is
        // 0, the completed branch is taken at once.
        var appNotification = BabyNamesNotification(
            123,
            getString(R.string.notification_app_update_title),
            getString(R.string.notification_app_update_in_progress),
            "BabyNames",
            false,
            System.currentTimeMillis(),
            true,
            NotificationCompat.PRIORITY_LOW,
            progress,
            total
        )

        // On completion the progress values are zeroed and the notification dismisses on tap. For
        // example, progress 100 of total 100 shows the completed message with progress 0 of 0
        // instead of a full bar.
        if (progress == total) {
            // copy keeps id, title, channelId and eventTimeInMillis, swaps in the completed text
            // and sets the fifth argument to true where it was false.
            appNotification = with(appNotification) {
                copy(id, title, getString(R.string.notification_app_update_completed), channelId, true,
                    eventTimeInMillis, true, NotificationCompat.PRIORITY_LOW, 0, 0)
            }
            notificationHelper.showNotification(appNotification)
        } else {
            notificationHelper.showNotification(appNotification)
        }
    }

    /**
     * showMainContent and showLoadingView are mirror images, each hiding the view the other one
     * shows.
     */
    override fun showMainContent() {
        AdLoader.hide(binding.content.loadingView.root)
        AdLoader.show(binding.content.mainScroll)
    }

    override fun showLoadingView() {
        AdLoader.hide(binding.content.mainScroll)
        AdLoader.show(binding.content.loadingView.root)
    }

    /**
     * The elvis to Unit gives the expression body a Unit result when no interstitial has loaded
     * yet.
     */
    override fun showInterstitialAd() = interstitialAd?.show(this) ?: Unit

    /**
     * The toolbar is set before the drawer listener, and selectGirlButton then preselects the girl
     * button so selectedGender has a defined start state.
     */
    override fun setupScreen() {
        setupToolbar()
        setupDrawerListener()

        selectGirlButton()

        binding.content.btnBoy.setOnClickListener { getScope().onBoySelected() }
        binding.content.btnGirl.setOnClickListener { getScope().onGirlSelected() }

        // Gender is read at click time from the button state, not captured when the listener is
        // set, so later boy or girl taps are honored.
        binding.content.btnParent1.setOnClickListener {
            val gender = selectedGender
            getScope().onParent1GenderChosen(gender)
        }
        binding.content.btnParent2.setOnClickListener {
            val gender = selectedGender
            getScope().onParent2GenderChosen(gender)
        }
        binding.content.btnMatches.setOnClickListener { getScope().onMatchesClicked() }
    }

    /**
     * Only the boy button is checked: if it is selected the result is MALE, otherwise FEMALE, even
     * when neither button is selected.
     */
    private val selectedGender: Gender
        get() = if (binding.content.btnBoy.isSelected) Gender.MALE else Gender.FEMALE

    /**
     * Same dialog as the parent 2 version, titled with the parent 1 name.
     */
    override fun showParent1FavoritesDialog(parent1Name: String, favorites: List<BabyName>, removeAds: Boolean) {
        val name = parent1Name
        val favoritesView = FavoritesView(this, removeAds)

        MaterialDialog(this).apply {
            this.title(text = getString(R.string.favorites_title, name))
            customView(view = favoritesView)
            favoritesView.setFavorites(favorites)
            favoritesView.onOkCallback = { dismiss() }
        }.show()
    }

    override fun close() {
        finish()
    }

    /**
     * Opens the list in WITH_FAVORITES mode, sending gender, parent name and ad flag. It is
     * started for REQUEST_FILTERED_NAMES, so coming back asks the presenter to loadAllFavorites.
     */
    override fun openNamesToLike(gender: Gender, parentName: String, removeAds: Boolean) {
        val extras = Bundle().apply {
            putString("gender", gender.code)
            putString("parent", parentName)
            putBoolean("remove_ads", removeAds)
            putInt("mode", ChooseNamesListPresenter.ListMode.WITH_FAVORITES.code)
        }

        SnackbarUtils.startActivityForResultWithBundle(this, ChooseNamesListActivity::class.java, extras, REQUEST_FILTERED_NAMES)
    }

    override fun showDefaultError() {
        SnackbarUtils.showToast(this, R.string.error_default, Toast.LENGTH_LONG)
    }

    /**
     * Girl and boy selection are kept mutually exclusive here and in selectBoyButton;
     * selectedGender only checks the boy button.
     */
    override fun selectGirlButton() {
        binding.content.btnGirl.isSelected = true
        binding.content.btnBoy.isSelected = false
    }

    override fun hideParent2FavoritesCount() = AdLoader.hide(binding.content.txtParent2Favorites)

    /**
     * Hides the remove-ads entry in the navigation drawer by looking it up by id.
     */
    override fun showMenu() {
        val removeAds = binding.navDrawer.menu.findItem(R.id.drawerRemoveAds)
        removeAds.isVisible = false
    }

    /**
     * Opens the same list screen in JUST_NAME_LIST mode without a parent name. It is not started
     * for a result, so returning triggers no reload.
     */
    override fun openNamesList(gender: Gender, removeAds: Boolean) {
        val extras = Bundle().apply {
            putString("gender", gender.code)
            putBoolean("remove_ads", removeAds)
            putInt("mode", ChooseNamesListPresenter.ListMode.JUST_NAME_LIST.code)
        }

        SnackbarUtils.startActivityWithBundle(this, ChooseNamesListActivity::class.java, extras)
    }

    /**
     * Same as the parent 1 count: the click shows the list captured at this call.
     */
    override fun showParent2FavoritesCount(favorites: List<BabyName>) {
        binding.content.txtParent2Favorites.text = favorites.size.toString()
        AdLoader.show(binding.content.txtParent2Favorites)

        binding.content.txtParent2Favorites.setOnClickListener { getScope().showParent2Favorites(favorites) }
    }

    /**
     * Mirror of selectGirlButton: boy is selected and girl cleared.
     */
    override fun selectBoyButton() {
        binding.content.btnBoy.isSelected = true
        binding.content.btnGirl.isSelected = false
    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until it is dismissed or replaced; its action asks the
     * presenter to installUpdate.
     */
    override fun showUpdateDownloadedSnackbar() {
        Snackbar.make(findViewById(R.id.mainLayout), R.string.warning_update_downloaded, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.warning_install) { getScope().installUpdate() }
            setActionTextColor(ContextCompat.getColor(this@MainActivity, R.color.primary))
            show()
        }
    }

    /**
     * The policy URL comes from a string resource and is opened through SnackbarUtils.
     */
    override fun openPrivacyPolicy() {
        val url = getString(R.string.privacy_policy)
        SnackbarUtils.openUrl(this, url)
    }

    /**
     * Every ParentType other than DAD, for either parent, gets the mom string.
     */
    override fun showParentNames(parent1: ParentType, parent1Name: String, parent2: ParentType, parent2Name: String) {
        if (parent1 == ParentType.DAD) binding.content.txtParent1.text = getString(R.string.dad_name, parent1Name)
        else binding.content.txtParent1.text = getString(R.string.mom_name, parent1Name)

        if (parent2 == ParentType.DAD) binding.content.txtParent2.text = getString(R.string.dad_name, parent2Name)
        else binding.content.txtParent2.text = getString(R.string.mom_name, parent2Name)
    }

    override fun hideParent1FavoritesCount() = AdLoader.hide(binding.content.txtParent1Favorites)

    /**
     * resultCode and data are never checked, so the reload runs even when the child screen was
     * cancelled. Unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_NAMES -> getScope().onParentNamesResult()
            REQUEST_FILTERED_NAMES -> getScope().loadAllFavorites()
        }
    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does the default back
     * handling run.
     */
    override fun onBackPressed() {
        if (isDrawerOpen()) closeDrawer()
        else super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_share, menu)

        return true
    }

    /**
     * The home button shows the menu icon set in setupToolbar and opens the drawer instead of
     * navigating up.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_share -> {
                shareApp()
                true
            }
            android.R.id.home -> {
                binding.drawer.openDrawer(Gravity.START)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun isDrawerOpen() = binding.drawer.isDrawerOpen(Gravity.START)

    /**
     * The guard makes a call with the drawer already closed a no-op.
     */
    private fun closeDrawer() {
        if (isDrawerOpen()) binding.drawer.closeDrawer(Gravity.START)
    }

    /**
     * The lint suppression covers the three-argument createChooser, which is only reached when
     * BuildVersion reports Lollipop MR1 or later.
     */
    @SuppressLint("NewApi")
    private fun shareApp() {
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            // share_msg is expected to hold two format placeholders, filled in order with the app
            // name and the Play Store URL.
            val msg = String.format(getString(R.string.share_msg), getString(R.string.app_name), getString(R.string.app_url_play_store))
            putExtra(Intent.EXTRA_TEXT, msg)
        }

        val shareIntent = if (BuildVersion.isLollipopMr1OrLater()) {
            val receiver = Intent(this, ShareBroadcastReceiver::class.java)
            // Request code 0 with FLAG_UPDATE_CURRENT means repeated shares reuse one
            // PendingIntent and replace its extras.
            val pIntent = PendingIntent.getBroadcast(this, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT)
            val text = resources.getText(R.string.share)
            // Passing the IntentSender makes the system notify ShareBroadcastReceiver when the
            // user picks a share target.
            Intent.createChooser(sendIntent, text, pIntent.intentSender)

        } else Intent.createChooser(sendIntent, resources.getText(R.string.share))

        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()
        // Paired with animateOut in onPause, so content alpha drops to 0 when the screen leaves
        // and returns to 1 when it comes back.
        startAnimations()
    }

    override fun onPause() {
        super.onPause()
        animateOut()
    }

    private fun startAnimations() {
        animateToolbarIn()
        fadeInContent()
    }

    private fun fadeInContent() {
        // Fade in content
        val canvasAnimVertical = ViewCompat.animate(binding.content.rlayContent)
        // A 500 ms delay plus a 400 ms duration means the content reaches full opacity about 900
        // ms after onResume.
        canvasAnimVertical.alpha(1.0f)
        canvasAnimVertical.setStartDelay(500)
        canvasAnimVertical.setDuration(400)
        canvasAnimVertical.setInterpolator(DecelerateInterpolator())
        canvasAnimVertical.start()
    }

    private fun animateToolbarIn() {
        // Animate toolbar
        val toolbarView = binding.content.toolbar.root
        val toolbarDuration = 300
        val delay = 150
        // The offset is the toolbar's own height. Before the first layout that height is 0, so the
        // first resume may show no slide.
        toolbarView.translationY = -toolbarView.height.toFloat()
        // The layout must keep an AppCompatImageView as the toolbar's first child, or this cast
        // throws ClassCastException.
        val view = toolbarView.getChildAt(0) as AppCompatImageView
        // The child is offset by the toolbar's height on top of its parent's offset. With height
        // 56 it starts 112 px above its final place, and both views reach 0 together at 450 ms: a
        // 150 ms delay plus 300 ms.
        view.translationY = -toolbarView.height.toFloat()


        toolbarView.animate()
            .translationY(0f)
            .setDuration(toolbarDuration.toLong())
            .setStartDelay(delay.toLong())
            .start()

        view.animate()
            .translationY(0f)
            .setDuration(toolbarDuration.toLong())
            .setStartDelay(delay.toLong())
            .start()

    }

    private fun animateOut() {
        animateToolbarOut()
        fadeOutContent()
    }

    /**
     * Unlike the fade-in, there is no start delay, so the content fades over 400 ms as soon as the
     * screen pauses.
     */
    private fun fadeOutContent() {
        val canvasAnimVertical = ViewCompat.animate(binding.content.rlayContent)
        canvasAnimVertical.alpha(0f)
        canvasAnimVertical.setDuration(400)
        canvasAnimVertical.start()
    }

    /**
     * Only the toolbar is moved out; the image child keeps its offset, and the next
     * animateToolbarIn resets both views.
     */
    private fun animateToolbarOut() {
        // Animate toolbar
        val toolbarView = binding.content.toolbar.root
        val toolbarDuration = 300

        toolbarView.animate()
            .translationY(-toolbarView.height.toFloat())
            .setDuration(toolbarDuration.toLong())
            .start()
    }

    /**
     * The ad unit id comes from the banner_matches_interstitial string resource.
     */
    private fun loadInterstitialAd(adRequest: AdRequest) {
        InterstitialAd.load(
            this,
            getString(R.string.banner_matches_interstitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Clearing the field on failure keeps showInterstitialAd from showing an earlier ad
                // after a reload fails.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    super.onAdFailedToLoad(error)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    super.onAdLoaded(ad)
                    // The label is needed because this code runs inside the anonymous callback
                    // object; it stores the ad that showInterstitialAd will use.
                    this@MainActivity.interstitialAd = ad
                }
            }
        )
    }

    private fun setupDrawerListener() {
        // Ids outside the six listed fall through. The drawer still closes, and returning true
        // marks the item as selected.
        binding.navDrawer.setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.drawerBoyNames -> getScope().onDrawerBoyNames()
                    R.id.drawerGirlNames -> getScope().onDrawerGirlNames()
                    R.id.drawerDadAndMom -> getScope().onDrawerParents()
                    R.id.drawerContact -> getScope().onDrawerContact()
                    R.id.drawerRemoveAds -> getScope().onDrawerRemoveAds()
                    R.id.drawerPrivacyPolicy -> getScope().onDrawerPrivacyPolicy()
                }

                binding.drawer.closeDrawers()
                return true
            }
        })
    }

    private fun setupToolbar() {
        val toolbar = binding.content.toolbar.root
        this.setSupportActionBar(toolbar)
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp)
    }

    /**
     * Passes download progress and completion straight to the presenter, with the byte counts
     * unchanged.
     */
    inner class BillingListenerImpl : BillingManager.BillingListener {
        override fun onDownloadProgress(bytesDownloaded: Long, totalBytes: Long) = getScope().onUpdateDownloadProgress(bytesDownloaded, totalBytes)

        override fun onUpdateDownloaded() = getScope().onUpdateDownloaded()
    }

    /**
     * Setup completion is only logged; purchase updates are logged with their count and forwarded
     * to the presenter.
     */
    inner class UpdatesListenerImpl : AppUpdateManager.UpdatesListener {
        override fun onBillingClientSetupFinished() {
            AppLogger.logDebug("onBillingClientSetupFinished")
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>) {
            AppLogger.logDebug("onPurchasesUpdated: Purchases %s", purchases.size)
            getScope().onPurchasesUpdated(purchases)
        }

    }
}
