/*
 * Lets the user enter two parent names and choose dad or mom for each, then validates and persists
 * them to NamesStore and returns RESULT_OK to the caller. onCreate inflates the binding, tracks
 * the screen, and calls setupViews, which wires the listeners and refills the form from the store.
 * Tapping Go runs saveParentNames, which validates, writes the store and finishes. Each parent's
 * gender exists only as the isSelected flag on its dad and mom buttons; the highlight helpers set
 * it, and getParent1Gender and getParent2Gender read it back.
 */
package com.renvitix.babynames.parent_names

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renvitix.babynames.R
import com.renvitix.babynames.binding.ActivityParentNamesBinding
import com.renvitix.babynames.tracking.AnalyticsTracker
import com.renvitix.babynames.tracking.ParentSelection
import com.renvitix.babynames.tracking.ScreenName
import com.renvitix.babynames.tracking.UserAction
import com.renvitix.babynames.commons.domain.model.ParentType
import com.renvitix.babynames.storage.NamesStore
import com.renvitix.babynames.util.view.isEmpty
import com.renvitix.babynames.util.view.showMessage

class ParentNamesActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before setupViews runs; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityParentNamesBinding
    private val namesStore by lazy { NamesStore(this) }
    private val tracker by lazy { AnalyticsTracker(this) }

    /**
     * Checks run in order and stop at the first failure, so only one message shows. For example,
     * when both fields are empty, only the first-parent error appears. The equality check is exact
     * and case-sensitive, so "Ana" and "ana" pass.
     */
    private fun validateParentNames(): Boolean {
        return when {
            isEmpty(binding.edtParent1Name) -> {
                showMessage(
                        context = this,
                        view = binding.coordinatorParentNames,
                        messageId = R.string.parent_names_error_first_parent_name_empty
                )
                false
            }
            isEmpty(binding.edtParent2Name) -> {
                showMessage(
                        context = this,
                        view = binding.coordinatorParentNames,
                        messageId = R.string.parent_names_error_second_parent_name_empty
                )
                false
            }
            binding.edtParent1Name.text.toString() == binding.edtParent2Name.text.toString() -> {
                showMessage(
                        context = this,
                        view = binding.coordinatorParentNames,
                        messageId = R.string.parent_names_error_same_parent_names
                )
                false
            }
            else -> true
        }
    }

    /**
     * isSelected is the state the gender getters read, and the colors only mirror it. Setting both
     * buttons of a pair keeps exactly one of them selected.
     */
    private fun highlightDadButtons(btnParentDad: Button, btnParentMom: Button) {
        btnParentDad.isSelected = true
        btnParentMom.isSelected = false
        btnParentDad.setBackgroundColor(ContextCompat.getColor(this, R.color.dad_color))
        btnParentMom.setBackgroundColor(ContextCompat.getColor(this, R.color.disable))
    }

    private fun highlightMomButtons(btnParentDad: Button, btnParentMom: Button) {
        btnParentDad.isSelected = false
        btnParentMom.isSelected = true
        btnParentDad.setBackgroundColor(ContextCompat.getColor(this, R.color.disable))
        btnParentMom.setBackgroundColor(ContextCompat.getColor(this, R.color.mom_color))
    }

    /**
     * Only the dad button is consulted, so a pair with neither button selected reads as MOM.
     */
    private fun getParent1Gender(): String {
        return if (binding.btnParent1Dad.isSelected) ParentType.DAD.value else ParentType.MOM.value
    }

    private fun getParent2Gender(): String {
        return if (binding.btnParent2Dad.isSelected) ParentType.DAD.value else ParentType.MOM.value
    }

    /**
     * The GO_OK or GO_KO event is tracked before anything is written, and the store is written
     * only when validation passes. The timestamp is set last, after the four name and gender
     * fields.
     */
    private fun saveParentNames() {
        if (validateParentNames()) {
            trackEvent(ParentSelection.GO_OK)
            namesStore.parent1Gender = getParent1Gender()
            namesStore.parent1Name = binding.edtParent1Name.text.toString()
            namesStore.parent2Gender = getParent2Gender()
            namesStore.parent2Name = binding.edtParent2Name.text.toString()
            namesStore.timestamp = System.currentTimeMillis()
            finishWithResult()
        } else {
            trackEvent(ParentSelection.GO_KO)
        }
    }

    /**
     * The caller sees RESULT_OK only on this path. The close button in onOptionsItemSelected
     * finishes without setting a result, so the caller receives Android's default RESULT_CANCELED.
     */
    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null title hides the screen label. The up arrow is replaced by a close icon, and a tap on
     * it arrives in onOptionsItemSelected as android.R.id.home.
     */
    private fun setupToolbar() {
        val toolbar = binding.toolbar.root
        setSupportActionBar(toolbar)
        supportActionBar?.title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close)
    }

    /**
     * Every event is sent with the parents main screen as its category, CLICK as its action and
     * the selection's value as its label.
     */
    private fun trackEvent(event: com.renvitix.babynames.tracking.ParentSelection) {
        tracker.trackEvent(
            ScreenName.ParentsScreenName.MAIN.value,
            UserAction.CLICK.value,
            event.value
        )
    }

    private fun trackScreen() {
        tracker.trackScreen(ScreenName.PARENTS_SETUP.value, ScreenName.ParentsScreenName.MAIN.value)
    }

    private fun setupViews() {
        setupToolbar()
        // Each listener tracks the choice before it highlights. The view passed in is the clicked
        // button itself, so casting it to Button holds.
        binding.btnParent1Dad.setOnClickListener {
            trackEvent(ParentSelection.PARENT1_DAD)
            highlightDadButtons((it as Button), binding.btnParent1Mom)
        }
        binding.btnParent1Mom.setOnClickListener {
            trackEvent(ParentSelection.PARENT1_MOM)
            highlightMomButtons(binding.btnParent1Dad, (it as Button))
        }
        binding.btnParent2Dad.setOnClickListener {
            trackEvent(ParentSelection.PARENT2_DAD)
            highlightDadButtons((it as Button), binding.btnParent2Mom)
        }
        binding.btnParent2Mom.setOnClickListener {
            trackEvent(ParentSelection.PARENT2_MOM)
            highlightMomButtons(binding.btnParent2Dad, (it as Button))
        }
        binding.btnGo.setOnClickListener { saveParentNames() }
        // Prefills the fields with the names saved last time, so a fresh edit starts from those
        // values.
        binding.edtParent1Name.setText(namesStore.parent1Name)
        binding.edtParent2Name.setText(namesStore.parent2Name)
        // Restore the stored gender selection of each parent, without the clicks' tracking
        if (namesStore.parent1Gender == ParentType.MOM.value) {
            highlightMomButtons(binding.btnParent1Dad, binding.btnParent1Mom)
        } else {
            highlightDadButtons(binding.btnParent1Dad, binding.btnParent1Mom)
        }
        // The defaults differ between the two parents. Parent 1 is dad unless MOM is stored, and
        // parent 2 is mom unless DAD is stored. With nothing stored, the screen opens with parent
        // 1 as dad and parent 2 as mom.
        if (namesStore.parent2Gender == ParentType.DAD.value) {
            highlightDadButtons(binding.btnParent2Dad, binding.btnParent2Mom)
        } else {
            highlightMomButtons(binding.btnParent2Dad, binding.btnParent2Mom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityParentNamesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        trackScreen()
        setupViews()
    }

    /**
     * The close icon discards any edits and finishes without saving.
     */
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
