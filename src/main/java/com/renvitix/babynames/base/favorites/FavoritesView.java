/*
 * Custom view that shows a list of favourite names, an OK button and a banner ad. The constructor
 * inflates the layout into itself, sets the list's layout manager and the button handler, then
 * either hides the ad or requests one, revealing it only once loading succeeds. Callers supply
 * names through setFavorites, which builds a fresh adapter on each call, and react to OK through
 * the callback given to setOnOkCallback.
 */
package com.renvitix.babynames.base.favorites;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.renvitix.babynames.binding.DialogFavoritesBinding;
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter;
import com.renvitix.babynames.choose_names.presentation.h.NameListAdapter;
import com.renvitix.babynames.commons.domain.model.BabyName;
import com.renvitix.babynames.commons.domain.model.NameMapper;
import com.renvitix.babynames.util2.AdLoader;
import com.renvitix.babynames.util2.AdUtils;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

@SuppressLint("ViewConstructor")
public final class FavoritesView extends RelativeLayout {

    /**
     * Binding for the inflated layout, made in the constructor; every member reaches its child
     * views through it.
     */
    private DialogFavoritesBinding binding;
    /**
     * Invoked on each OK click; it is null until set, and then clicks do nothing.
     */
    private Function0<Unit> onOkCallback;

    /**
     * With ads removed the ad view is hidden; otherwise it is asked to load an ad.
     */
    public FavoritesView(Context context, boolean adRemoved) {
        super(context);
        // Inflating with this view as parent and attach true adds the layout as its child, so no
        // separate addView is needed.
        this.binding = DialogFavoritesBinding.inflate(LayoutInflater.from(context),this,true);
        setupContent();
        if(adRemoved){
            hideAd();
        }else {
            loadAdWithListener();
        }

    }

    private final void setupContent(){
        setupList();
        setupOkButton();
    }

    private final void hideAd(){
        AdView adView = binding.adView;
        AdLoader.hide(adView);
    }
    /**
     * The ad view is only revealed by AdUtils after the listener callback onAdLoaded fires.
     */
    private final void loadAdWithListener(){
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        AdView adView = binding.adView;
        // Only success is handled, by revealing the ad view; the default AdListener ignores
        // failures, so the ad view stays as it was.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdView adView = binding.adView;
                AdUtils.reveal(adView);
            }
        });
    }

    private final void setupOkButton() {
        binding.btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View it2) {
                Function0<Unit> func = getOnOkCallback();
                if(func != null){
                    // The returned Unit carries no value; only the callback's side effect matters.
                    Unit result = func.invoke();
                }
            }
        });
    }

    public final Function0<Unit> getOnOkCallback() {
        return this.onOkCallback;
    }
    public final void setOnOkCallback(Function0<Unit> callback) {
        this.onOkCallback=callback;
    }

    public final void setFavorites(List<BabyName> favorites) {
         // A new adapter on each call replaces any earlier list; NoOpAction as the item action
         // means item actions do nothing here.
         NameListAdapter adapter = new NameListAdapter(ChooseNamesListPresenter.ListMode.JUST_NAME_LIST, NoOpAction.INSTANCE);
         // Names pass through NameMapper.map before reaching the adapter.
         adapter.setNames(NameMapper.map(favorites));
         FastScrollRecyclerView rvList = binding.rvList;
         rvList.setAdapter(adapter);
    }
    private final void setupList(){
        RecyclerView rvList = binding.rvList;
        // Set once during construction, so it is in place before setFavorites attaches an adapter.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
