package com.renvitix.babynames.base.favorites

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.renvitix.babynames.R
import com.renvitix.babynames.base.filter.OriginFilter
import com.renvitix.babynames.util2.AdLoader
import com.renvitix.babynames.util2.AdUtils
import com.renvitix.babynames.choose_names.presentation.h.OriginFilterAdapter as FilterAdapter
import com.renvitix.babynames.binding.DialogFilterOriginBinding

/**
 * Built only in code, since the constructor takes an ads-removed flag that XML inflation cannot supply.
 */
@SuppressLint("ViewConstructor")
class FilterOriginView(context: Context, adRemoved: Boolean) : RelativeLayout(context) {

    private var binding: DialogFilterOriginBinding =
        DialogFilterOriginBinding.inflate(LayoutInflater.from(context), this, true)
    var onOkCallback: ((origins: List<OriginFilter>) -> Unit)? = null

    init {
        initViews()
        // The ads-removed flag hides the ad view; otherwise a direct request whose view
        // is shown only once the listener callback fires.
        if (adRemoved) hideAd() else loadAdWithListener()
    }

    private fun hideAd() {
        val adView = binding.adView
        AdLoader.hide(adView)
    }

    private fun setupOkClick() {
        binding.btnOk.setOnClickListener {
            // With no callback set, tapping OK does nothing.
            onOkCallback?.let { callback ->
                val adapter = binding.rvList.adapter as FilterAdapter
                callback(adapter.getOrigins())
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)
    }

    private fun setupSelectAllCheckbox() {
        // The label always names the opposite action, and toggling also selects or clears every
        // row.
        binding.chkSelectUnSelectAll.setOnCheckedChangeListener { compoundButton, selectAll ->
            if (selectAll) {
                compoundButton.text = context.getString(R.string.filter_unselect_all)
                val adapter = binding.rvList.adapter as FilterAdapter
                adapter.selectAll()
            } else {
                compoundButton.text = context.getString(R.string.filter_select_all)

                val adapter = binding.rvList.adapter as FilterAdapter
                adapter.deselectAll()
            }
        }
    }

    private fun initViews() {
        setupSelectAllCheckbox()
        setupRecyclerView()
        setupOkClick()
    }

    private fun loadAdWithListener() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        binding.adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                AdUtils.reveal(binding.adView)
            }
        }
    }

    fun setOrigins(origins: List<OriginFilter>) {
        val adapter = FilterAdapter(origins)
        binding.rvList.adapter = adapter
        // The listener is detached while the checkbox follows the new list, so a partly selected
        // list is not cleared; the label is set as the listener would set it.
        val allSelected = adapter.isAllSelected()
        binding.chkSelectUnSelectAll.setOnCheckedChangeListener(null)
        binding.chkSelectUnSelectAll.isChecked = allSelected
        binding.chkSelectUnSelectAll.setText(if (allSelected) R.string.filter_unselect_all else R.string.filter_select_all)
        setupSelectAllCheckbox()
    }

}
