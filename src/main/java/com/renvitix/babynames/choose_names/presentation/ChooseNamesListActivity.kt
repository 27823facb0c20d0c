/*
 * Shows a scrollable list of baby names for one gender and parent, where the user can toggle
 * favorites, jump to a name by typing, filter by origin and open the favorites in a dialog.
 * Gender, parent name, ad setting and list mode come from the launching intent through small
 * property delegates and are passed to the presenter in setupViews. The presenter then drives the
 * screen through the view callbacks, which switch between the loading, content and error states
 * and show titles, counters, dialogs and the filter item. Row clicks, menu items and dialog
 * buttons all lead back to the presenter.
 */
package com.renvitix.babynames.choose_names.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.renvitix.babynames.R
import com.renvitix.babynames.choose_names.presentation.h.NameListAdapter
import com.renvitix.babynames.choose_names.presentation.i.LikeItemAnimator
import com.renvitix.babynames.choose_names.presentation.custom_view.babyNamesSearchView.BabyNamesSearchView
import com.renvitix.babynames.commons.domain.model.BabyName
import com.renvitix.babynames.commons.domain.model.Gender
import com.renvitix.babynames.commons.extensions.animateStartVisibility
import com.renvitix.babynames.commons.extensions.getColorCompat
import com.renvitix.babynames.commons.extensions.hide
import com.renvitix.babynames.commons.extensions.isVisible
import com.renvitix.babynames.commons.extensions.reveal
import com.renvitix.babynames.commons.extensions.show
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.renvitix.babynames.base.favorites.FavoritesView
import com.renvitix.babynames.base.favorites.FilterOriginView
import com.renvitix.babynames.base.filter.OriginFilter
import com.renvitix.babynames.util.BuildVersion
import com.renvitix.babynames.binding.ActivityNamesListBinding
import com.renvitix.babynames.domain.model.BabyNameLikable
import com.renvitix.babynames.logging.AppLogger
import com.renvitix.babynames.util2.normalize
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import kotlin.reflect.KProperty

class ChooseNamesListActivity : ChooseNamesBaseActivity(), ChooseNamesView {

    /**
     * Assigned in createContentView, and every view method below reads it, so they depend on that
     * call having happened first.
     */
    private lateinit var binding: ActivityNamesListBinding

    /**
     * searchMenu and searchItem are set in setupSearchMenu and filterItem in onCreateOptionsMenu;
     * reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchMenu: Menu
    private lateinit var searchItem: MenuItem
    private lateinit var filterItem: MenuItem

    /**
     * Public and lateinit, so it is assigned from outside this class; getScope hands it back.
     */
    lateinit var presenter: ChooseNamesListPresenter

    override fun getScope() = presenter

    /**
     * Built on first use from the search menu item, so it is only valid after setupSearchMenu has
     * assigned searchItem; setupScreen keeps that order by calling setupUi before registering the
     * query listener.
     */
    private val searchView: BabyNamesSearchView by lazy {
        getSearchViewFromMenu()
    }

    /**
     * Built on first read, and it looks up the filter action's view by the item's id, so the
     * options menu must exist by then; onBackPressed also reads it whenever the search toolbar is
     * hidden. singleUse registers the showcase under the given key with the library.
     */
    private val filterShowcase by lazy {
        val builder = MaterialShowcaseView.Builder(this)
        val view: View = findViewById(filterItem.itemId)
        builder.setTarget(view)
        builder.setContentText(getString(R.string.filter_showcase_text))
        builder.f(16, 2)
        builder.setMaskColour(getColorCompat(R.color.primary_dark))
        builder.singleUse("filter_showcase_01")
        builder.build()
    }

    /**
     * These delegates cache nothing, so each read goes back to the intent extras.
     */
    private val gender by GenderExtraDelegate("gender")

    private val parentName by ParentNameExtraDelegate("parent")

    private val removeAds by RemoveAdsExtraDelegate("remove_ads")

    private val mode by ModeExtraDelegate("mode")

    private class GenderExtraDelegate(private val arg: String) {
        // The string extra is passed through normalize and then matched to a Gender constant by
        // name. A missing extra or bundle gives FEMALE, and a name with no matching constant makes
        // enumValueOf throw IllegalArgumentException.
        operator fun getValue(thisRef: Activity, property: KProperty<*>) =
            thisRef.intent.extras?.getString(arg)?.let {
                enumValueOf<Gender>(normalize(it))
            } ?: Gender.FEMALE
    }

    private class ParentNameExtraDelegate(private val arg: String) {
        /**
         * If the bundle or the key is absent, the value is an empty string, which then goes into
         * the titles built from it.
         */
        operator fun getValue(thisRef: Activity, property: KProperty<*>) =
            thisRef.intent.extras?.getString(arg)?.let { normalize(it) } ?: ""
    }

    private class RemoveAdsExtraDelegate(private val arg: String) {
        /**
         * Bundle.getBoolean already returns false for an absent key; the elvis covers a missing
         * bundle.
         */
        operator fun getValue(thisRef: Activity, property: KProperty<*>) =
            thisRef.intent.extras?.getBoolean(arg) ?: false
    }

    private class ModeExtraDelegate(private val arg: String) {
        /**
         * getInt yields 0 for an absent key, while a missing bundle passes null to fromCode.
         */
        operator fun getValue(thisRef: Activity, property: KProperty<*>) =
            thisRef.intent.extras?.getInt(arg).let {
                ChooseNamesListPresenter.ListMode.fromCode(it)
            }
    }

    /**
     * Created on first use with the mode read at that moment. A row click logs the name and asks
     * the presenter to toggle that name's favorite state.
     */
    private val adapter by lazy {
        NameListAdapter(mode) {
            AppLogger.logDebug("${it.name} Clicked")
            presenter.toggleFavorite(it)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        filterItem = menu.findItem(R.id.actionFilter)
        // The filter stays disabled from menu creation until enableFilter turns it back on.
        disableFilter()
        return true
    }

    override fun showContent() {
        binding.loadingView.root.hide()
        binding.errorView.root.hide()
        binding.contentView.show()
    }

    /**
     * Same switch to the content state as showContent, followed by handing the new list to the
     * adapter.
     */
    override fun showNameList(nameList: List<BabyNameLikable>) {
        binding.loadingView.root.hide()
        binding.errorView.root.hide()
        binding.contentView.show()
        adapter.setNames(nameList)
    }

    override fun hideFavoriteCounter() {
        binding.toolbar.layFavoriteCounter.hide()
    }

    /**
     * Returning true consumes the item. Home is the close icon set in setupToolbar and ends the
     * screen, while search and filter are left to the presenter to handle.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.actionSearch -> {
                presenter.onSearchClicked()
                true
            }
            R.id.actionFilter -> {
                presenter.openFilter()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    private fun setupToolbar() {
        // The binding's toolbar becomes the action bar with no title, and up is enabled so taps
        // arrive as android.R.id.home with the close icon in place of the arrow.
        with(binding.toolbar.root) {
            setSupportActionBar(this)
            supportActionBar?.setTitle(null)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            setNavigationIcon(R.drawable.ic_close)
        }
    }

    private fun hideAdView() {
        binding.adView.hide()
    }

    /**
     * The listener reveals the banner only when an ad has loaded, so a failed request leaves the
     * banner's visibility untouched.
     */
    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        binding.adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adView.reveal()
            }
        }
    }

    private fun getSearchViewFromMenu(): BabyNamesSearchView {
        return searchItem.actionView as BabyNamesSearchView
    }

    /**
     * removeAds decides between hiding the banner and requesting an ad, and tapping the favorite
     * counter asks the presenter to show the favorites.
     */
    private fun setupUi() {
        setupToolbar()
        setupSearchMenu()
        if (removeAds) {
            hideAdView()
        } else {
            loadAd()
        }

        binding.toolbar.layFavoriteCounter.setOnClickListener {
            presenter.showFavorites()
        }
    }

    /**
     * Both the navigation button and collapsing the action view hide the search toolbar and clear
     * the text, so every way out of search resets the query. Returning true from both expand and
     * collapse lets the menu item change state.
     */
    private fun setupSearchMenu() {
        with(binding) {
            searchToolbar.root.inflateMenu(R.menu.menu_search)
            searchMenu = searchToolbar.root.menu
            searchItem = searchMenu.findItem(R.id.actionSearch)

            searchToolbar.root.setNavigationOnClickListener {
                collapseSearch()
                searchView.clearSearchText()
            }

            searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }

                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    collapseSearch()
                    searchView.clearSearchText()
                    return true
                }
            })
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(this@ChooseNamesListActivity)
            setAdapter(this@ChooseNamesListActivity.adapter)
            itemAnimator = LikeItemAnimator()
        }
    }

    /**
     * Back first closes an open search, then a visible showcase, and only after that leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.searchToolbar.root.isVisible) {
            collapseSearch()
            searchView.clearSearchText()
        } else if (filterShowcase?.isShown == true) {
            filterShowcase?.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun requestNames() {
        presenter.loadNames()
    }

    private fun onSearchQuery(searchText: String) {
        scrollToName(searchText)
    }

    /**
     * Typing jumps instead of filtering: the adapter's match position is scrolled to sit 20 pixels
     * below the top of the list.
     */
    private fun scrollToName(name: String) {
        (binding.rvList.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(adapter.findPositionStartingWith(name), 20)
    }

    /**
     * The dialog title includes parentName, and the view's OK callback simply dismisses the
     * dialog.
     */
    override fun showFavoritesDialog(favorites: List<BabyName>) {

        val view = FavoritesView(this, removeAds)
        val dialog = MaterialDialog(this)
        dialog.title(text = getString(R.string.favorites_title, parentName))
        dialog.customView(view = view)

        view.setFavorites(favorites)
        view.onOkCallback = {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun hideOkButton() {
        binding.btnOk.hide()
    }

    override fun showParentTitle(parentName: String) {
        binding.txtChooseNamesTitle.text = getString(R.string.name_list_title, parentName)
    }

    /**
     * Pressing OK in the view dismisses the dialog and then passes the chosen origins to the
     * presenter.
     */
    override fun showOriginFilterDialog(origins: List<OriginFilter>) {
        val view = FilterOriginView(this, removeAds)
        val dialog = MaterialDialog(this)
        dialog.title(R.string.filter_origin_label)
        dialog.customView(view = view)

        view.setOrigins(origins)
        view.onOkCallback = {
            onOriginsSelected(dialog, it)
        }

        dialog.show()
    }

    fun disableFilter() {
        filterItem.isEnabled = false
    }

    /**
     * Shows the search toolbar and expands its action view, which is the state that the collapse
     * listener in setupSearchMenu later undoes.
     */
    override fun showSearch() {
        expandSearch()
        searchItem.expandActionView()
    }

    override fun showFavoriteCount(count: Int) {
        // The switcher is first set to the previous count without animation, then animated to the
        // new one; for count 5 it shows 4 and moves to 5.
        binding.toolbar.tsLikesCounter.setCurrentText((count - 1).toString())
        binding.toolbar.tsLikesCounter.setText(count.toString())
    }

    override fun showGenderTitle(gender: Gender) {
        // The when has no else branch, so a new Gender constant has to get its own title here
        // before this compiles.
        binding.txtChooseNamesTitle.text = getString(
            when (gender) {
                Gender.FEMALE -> R.string.girl_names
                Gender.MALE -> R.string.boy_names
            }
        )
    }

    override fun setupScreen() {
        setupUi()
        setupRecyclerView()
        searchView.setQueryListenerToSearchView(::onSearchQuery)
        // OK ends the screen; showOkButton and hideOkButton decide whether it can be seen at all.
        binding.btnOk.setOnClickListener {
            finish()
        }
    }

    /**
     * Hides content and loading before showing the error view with the no-names message.
     */
    override fun showNoNames() {
        binding.contentView.hide()
        binding.loadingView.root.hide()
        binding.errorView.errorText.text =
            getString(R.string.error_get_names)
        binding.errorView.root.show()
    }

    override fun showOkButton() {
        binding.btnOk.show()
    }

    private fun onOriginsSelected(dialog: MaterialDialog, origins: List<OriginFilter>) {
        dialog.dismiss()
        presenter.onOriginsSelected(origins)
    }

    override fun showFilterShowcase() {
        // The showcase targets the filter menu item, so it must already be set up
        filterItem.run {
            filterShowcase?.show(this@ChooseNamesListActivity)
        }
    }

    @SuppressLint("NewApi")
    private fun collapseSearch() {
        // Below Lollipop the toolbar is hidden without animation. The animated path differs from
        // expandSearch only in the last argument.
        if (BuildVersion.isLollipopOrLater()) {
            binding.searchToolbar.root.animateStartVisibility(1, true, false)
        } else {
            binding.searchToolbar.root.hide()
        }
    }

    @SuppressLint("NewApi")
    private fun expandSearch() {
        if (BuildVersion.isLollipopOrLater()) {
            binding.searchToolbar.root.animateStartVisibility(1, true, true)
        } else {
            binding.searchToolbar.root.show()
        }
    }

    override fun createContentView() =
        ActivityNamesListBinding.inflate(layoutInflater).let {
            binding = it
            binding.root
        }

    override fun showFavoriteCounter() {
        binding.toolbar.layFavoriteCounter.show()
    }

    override fun enableFilter() {
        filterItem.isEnabled = true
    }

    /**
     * Hides content and error so that only the loading view can be seen.
     */
    override fun showLoadingView() {
        binding.contentView.hide()
        binding.errorView.root.hide()
        binding.loadingView.root.show()
    }

    override fun setupViews() {
        // Passes the three intent values to the presenter, which takes over the screen from here.
        presenter.start(mode, gender, parentName)
    }
}
