/*
 * Contact screen setup runs in onCreate in a fixed order: inflate the binding, log the screen
 * view, configure the toolbar, then fill in the version and address texts and attach the e-mail
 * click handler. The handler logs a click event before starting the chooser. The toolbar's home
 * button finishes the activity instead of navigating up.
 */
package com.renvitix.babynames.contact.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.renvitix.babynames.R
import com.renvitix.babynames.binding.ContactBinding
import com.renvitix.babynames.tracking.AnalyticsTracker
import com.renvitix.babynames.tracking.ContactEvent
import com.renvitix.babynames.tracking.ScreenName
import com.renvitix.babynames.tracking.UserAction

/**
 * Shows the app's version and the support e-mail; tapping the e-mail opens a mail app.
 */
class ContactActivity : AppCompatActivity() {

    private lateinit var binding: ContactBinding
    /**
     * Lazy, so the tracker is created on its first use in onCreate, once the activity is attached
     * to its context.
     */
    private val tracker by lazy { AnalyticsTracker(this) }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.root
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Replaces the default up arrow with a close icon; the tap still arrives as
        // android.R.id.home.
        toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    private fun sendEmail() {
        tracker.trackEvent(ScreenName.ContactScreenName.MAIN.value, UserAction.CLICK.value, ContactEvent.EMAIL_SUPPORT.value)
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle mailto, with the
        // address filled in.
        val email = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))
        startActivity(Intent.createChooser(email, getString(R.string.contact_email)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar, which reads binding.toolbar.
        binding = ContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tracker.trackScreen(ScreenName.CONTACT.value, ScreenName.ContactScreenName.MAIN.value)
        setupToolbar()
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        binding.versionText.text = getString(R.string.contact_version, version)
        binding.emailText.text = getString(R.string.contact_email)
        binding.emailText.setOnClickListener { sendEmail() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
