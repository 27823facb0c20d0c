/*
 * Shows baby names in a RecyclerView, one row per name with its origin and meaning, and supplies
 * first-letter section labels for the fast-scroll bar. setNames swaps in a new list and redraws
 * every row, and findPositionStartingWith lets a caller jump to the first name matching typed
 * text. In WITH_FAVORITES mode each row shows a heart for its liked state. A tap posts a row
 * change with a like or unlike String payload and then hands the name to the listener;
 * LikeItemAnimator reads that payload to choose its animation.
 */
package com.renvitix.babynames.choose_names.presentation.h;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitix.babynames.R;
import com.renvitix.babynames.util2.AdLoader;
import com.renvitix.babynames.util2.StringUtilsKt;
import com.renvitix.babynames.binding.RowNameBinding;
import com.renvitix.babynames.choose_names.presentation.ChooseNamesListPresenter;
import com.renvitix.babynames.domain.model.BabyNameLikable;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class NameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter {

    @NotNull
    private List<BabyNameLikable> names = CollectionsKt.emptyList();
    private final ChooseNamesListPresenter.ListMode mode;
    @NotNull
    private final Function1<BabyNameLikable, Unit> listener;
    @NotNull
    private final ReadWriteProperty nameItemSizeDelegate$delegate;

    // Property metadata backing the delegated nameItemSize property
    static final KProperty[] $$delegatedProperties;

    static {
        MutablePropertyReference1Impl nameItemSizeProperty =
                new MutablePropertyReference1Impl(NameListAdapter.class, "nameItemSize", "getNameItemSize()I", 0);
        Reflection.mutableProperty1(nameItemSizeProperty);
        $$delegatedProperties = new KProperty[] {nameItemSizeProperty};
    }

    public NameListAdapter(@NotNull ChooseNamesListPresenter.ListMode mode,
                           @NotNull Function1<? super BabyNameLikable, Unit> listener) {
        super();
        this.mode = mode;
        this.listener = (Function1<BabyNameLikable, Unit>) listener;
        this.nameItemSizeDelegate$delegate = Delegates.INSTANCE.notNull();
    }

    private final void setNameItemSize(int value) {
        this.nameItemSizeDelegate$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Runs on every holder creation, and each call overwrites the stored height with the pixel
        // size of the same dimension resource.
        this.setNameItemSize(parent.getResources().getDimensionPixelSize(R.dimen.name_item_height));
        RowNameBinding binding = RowNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NameViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder ignores viewType and always builds a NameViewHolder, so this check
        // passes for every holder this adapter creates.
        if (holder instanceof NameViewHolder) {
            ((NameViewHolder) holder).bind(names.get(position), listener);
        }
    }

    private String firstLetter(@NotNull String text) {
        // Takes only the first char; an empty string throws StringIndexOutOfBoundsException, so
        // every name shown must be non-empty.
        return String.valueOf(text.charAt(0));
    }

    @NonNull
    @Override
    public String getSectionName(int position) {
        return firstLetter(names.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    // Returns the position of the first name starting with the given text, or -1 if none does
    public final int findPositionStartingWith(@NotNull String text) {
        // Scans in order and returns at the first hit, so when several names match, the lowest
        // index wins. Both sides go through the same normalize call, so any difference that
        // normalize removes does not affect the match.
        int position = 0;
        for (BabyNameLikable babyName : names) {
            if (StringUtilsKt.normalize(babyName.getName()).startsWith(StringUtilsKt.normalize(text))) {
                return position;
            }
            position++;
        }
        return RecyclerView.NO_POSITION;
    }

    public final void setNames(@NotNull List<BabyNameLikable> names) {
        // The list is kept by reference, not copied, and notifyDataSetChanged rebinds every row
        // because no diff between the old and new lists is computed.
        this.names = names;

        this.notifyDataSetChanged();
    }

    public final class NameViewHolder extends RecyclerView.ViewHolder {

        private final RowNameBinding binding;

        public final RowNameBinding getBinding() {
            return this.binding;
        }

        public NameViewHolder(RowNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(@NotNull BabyNameLikable babyName, @NotNull Function1<? super BabyNameLikable, Unit> listener) {
            final View $this$with = this.itemView;

            binding.txtName.setText(babyName.getName());
            // A null or empty origin leaves the line blank instead of formatting R.string.origin
            // with nothing in it.
            binding.txtOrigin.setText(TextUtils.isEmpty(babyName.getOrigin()) ? "" : binding.txtOrigin.getContext().getString(R.string.origin, babyName.getOrigin()));
            binding.txtMeaning.setText(babyName.getMeaning());

            // mode is fixed at construction, so all rows of one adapter either show the heart or
            // hide it.
            if (NameListAdapter.this.mode == ChooseNamesListPresenter.ListMode.WITH_FAVORITES) {
                AdLoader.show(binding.btnLike);
                if (babyName.isLiked()) {
                    binding.btnLike.setImageResource(R.drawable.ic_heart_red);
                } else {
                    binding.btnLike.setImageResource(R.drawable.ic_heart_outline_grey);
                }

                // The click listener is replaced on every bind, so a recycled row never keeps the
                // previous name's handler.
                $this$with.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The payload is chosen from the liked state before the listener runs. A
                        // name not yet liked gets action_like_button, which LikeItemAnimator turns
                        // into the red-heart animation; a liked name gets action_unlike_button.
                        if (!babyName.isLiked()) {
                            NameListAdapter.this.notifyItemChanged(NameViewHolder.this.getAdapterPosition(), "action_like_button");
                        } else {
                            NameListAdapter.this.notifyItemChanged(NameViewHolder.this.getAdapterPosition(), "action_unlike_button");
                        }

                        // The listener runs after notifyItemChanged, so the row change is already
                        // queued when the caller acts on the name.
                        listener.invoke(babyName);
                    }
                });

            } else {
                AdLoader.hide(binding.btnLike);
            }

        }
    }
}
