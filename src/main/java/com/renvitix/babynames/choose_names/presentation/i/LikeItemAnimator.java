/*
 * Plays a heart animation on a name row's like button when the row changes with a like or unlike
 * payload, and leaves every other change to DefaultItemAnimator. recordPreLayoutInformation turns
 * the String payload into an UpdateChangeInfo, and animateChange reads it to pick animateLike or
 * animateUnlike. Each of these is a spin followed by a scale bounce on btnLike. Each running
 * AnimatorSet stays in activeChanges under its holder until the scale's end listener removes it
 * and reports the finish to RecyclerView. endAnimation and endAnimations end sets early through
 * that same listener.
 */
package com.renvitix.babynames.choose_names.presentation.i;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitix.babynames.R;
import com.renvitix.babynames.choose_names.presentation.h.NameListAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LikeItemAnimator extends DefaultItemAnimator {

    /**
     * Shared by every instance; a tension of 4 overshoots further than the default tension of 2,
     * giving the scale bounce its spring.
     */
    private final static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private final static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4f);

    /**
     * Keyed by view holder; an entry in activeChanges means that holder's like or unlike set is
     * still running.
     */
    private Map<RecyclerView.ViewHolder, AnimatorSet> pendingChanges = new HashMap<>();
    private Map<RecyclerView.ViewHolder, AnimatorSet> activeChanges = new HashMap<>();

    @NotNull
    @Override
    public ItemHolderInfo recordPreLayoutInformation(@NotNull RecyclerView.State state, @NotNull RecyclerView.ViewHolder viewHolder,
                                                     int changeFlags, @NotNull List<Object> payloads) {

        // Carry the like/unlike action passed as payload over to animateChange
        if (changeFlags == FLAG_CHANGED) {
            // The first String payload wins: FLAG_CHANGED with payloads ["action_like_button"]
            // yields UpdateChangeInfo("action_like_button"). Any other flag value, or a list with
            // no String in it, falls through to the default record.
            for (Object payload : payloads) {
                if (payload instanceof String) {
                    return new UpdateChangeInfo((String) payload);
                }
            }
        }

        return super.recordPreLayoutInformation(state, viewHolder, changeFlags, payloads);
    }

    private final void animateLike(@NotNull final NameListAdapter.NameViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Timeline: rotation from 0 to 360 over 300 ms, then scaleX and scaleY together from 0.2
        // to 1 over 300 ms, so a full like runs for about 600 ms.
        final ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "rotation", 0f, 360f);
        rotationAnim.setDuration(300L);
        rotationAnim.setInterpolator(LikeItemAnimator.accelerateInterpolator);

        final ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300L);
        bounceAnimX.setInterpolator(LikeItemAnimator.overshootInterpolator);

        final ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300L);
        bounceAnimY.setInterpolator(LikeItemAnimator.overshootInterpolator);
        // Only bounceAnimY carries the listener. It starts and ends together with bounceAnimX as
        // the last step of the set, so its end marks the whole set as done.
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                ImageView btnLike = holder.getBinding().btnLike;
                // The icon turns red when the scale phase starts, after the spin, while the button
                // is still at 0.2 scale.
                btnLike.setImageResource(R.drawable.ic_heart_red);
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                LikeItemAnimator.this.getActiveChanges().remove(holder);
                LikeItemAnimator.this.dispatchAnimationFinishedIfIdle(holder);
            }
        });

        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
        activeChanges.put(holder, animatorSet);
    }

    private final void animateUnlike(@NotNull final NameListAdapter.NameViewHolder holder) {
        AnimatorSet animatorSet = new AnimatorSet();

        // Mirror of animateLike: the spin runs back from 360 to 0, then a smaller bounce from 0.9
        // to 1 plays, switching to the grey outline heart.
        final ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "rotation", 360f, 0f);
        rotationAnim.setDuration(300L);
        rotationAnim.setInterpolator(LikeItemAnimator.accelerateInterpolator);

        final ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "scaleX", 0.9f, 1f);
        bounceAnimX.setDuration(300L);
        bounceAnimX.setInterpolator(LikeItemAnimator.overshootInterpolator);

        final ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(holder.getBinding().btnLike, "scaleY", 0.9f, 1f);
        bounceAnimY.setDuration(300L);
        bounceAnimY.setInterpolator(LikeItemAnimator.overshootInterpolator);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(@NotNull Animator animation) {
                ImageView btnLike = holder.getBinding().btnLike;
                btnLike.setImageResource(R.drawable.ic_heart_outline_grey);
            }

            @Override
            public void onAnimationEnd(@NotNull Animator animation) {
                LikeItemAnimator.this.getActiveChanges().remove(holder);
                LikeItemAnimator.this.dispatchAnimationFinishedIfIdle(holder);
            }

        });

        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
        activeChanges.put(holder, animatorSet);
    }

    private final void cancelAnimations(RecyclerView.ViewHolder viewHolder) {
        AnimatorSet animatorSet;
        if (this.pendingChanges.containsKey(viewHolder)) {
            animatorSet = this.pendingChanges.get(viewHolder);
            if (animatorSet != null) {
                animatorSet.cancel();
            }
        }

        if (this.activeChanges.containsKey(viewHolder)) {
            animatorSet = this.activeChanges.get(viewHolder);
            if (animatorSet != null) {
                // end(), unlike cancel(), also runs a scale that has not started yet, so its end
                // listener always fires.
                animatorSet.end();
            }
        }
    }

    @Override
    public boolean animateChange(@NotNull RecyclerView.ViewHolder oldHolder, @NotNull final RecyclerView.ViewHolder newHolder,
                                 @NotNull ItemHolderInfo preInfo, @NotNull ItemHolderInfo postInfo) {
        // Animations still running on this holder are ended first so a fast second tap does not
        // leave two sets competing over the same view.
        this.cancelAnimations(newHolder);

        // The cast requires that change animations only reach rows of NameListAdapter.
        final NameListAdapter.NameViewHolder holder = (NameListAdapter.NameViewHolder) newHolder;

        if (preInfo instanceof UpdateChangeInfo) {
            // Any action other than action_like_button, including action_unlike_button, plays the
            // unlike animation.
            if (Intrinsics.areEqual("action_like_button", ((UpdateChangeInfo) preInfo).getUpdateAction())) {
                this.animateLike(holder);
            } else {
                this.animateUnlike(holder);
            }
            return true;
        }

        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    @Override
    public void endAnimation(@NotNull RecyclerView.ViewHolder item) {
        super.endAnimation(item);
        // Ending the AnimatorSet triggers onAnimationEnd, which removes the entry and reports the
        // finish.
        this.cancelAnimations(item);
    }

    @Override
    public void endAnimations() {
        // super ends DefaultItemAnimator's own animations; it does not know the like and unlike
        // sets, so they are ended below.
        super.endAnimations();

        // A copy, since each end listener removes its entry from activeChanges.
        final Collection values = new ArrayList<>(this.activeChanges.values());
        for (Object o : values) {
            AnimatorSet it = (AnimatorSet) o;
            it.end();
        }

    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
        // Returning true keeps oldHolder and newHolder as the same instance, so the heart animates
        // in place on the bound row rather than cross-fading between two holders.
        return true;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull List<Object> payloads) {
        return true;
    }

    private void dispatchAnimationFinishedIfIdle(NameListAdapter.NameViewHolder holder) {
        // The finish is reported only once no set for this holder remains in either map.
        if (!pendingChanges.containsKey(holder) && !activeChanges.containsKey(holder)) {
            dispatchAnimationFinished(holder);
        }
    }

    /**
     * Carries only the payload string. The position fields inherited from ItemHolderInfo are left
     * at their defaults, because animateChange does not pass this info to super.
     */
    public static final class UpdateChangeInfo extends ItemHolderInfo {
        @NotNull
        private final String updateAction;

        @NotNull
        public final String getUpdateAction() {
            return this.updateAction;
        }

        public UpdateChangeInfo(@NotNull String updateAction) {
            super();
            this.updateAction = updateAction;
        }
    }

    /**
     * Returns the live map, not a copy, so the end listeners' removals act on the same entries
     * that cancelAnimations and endAnimations read.
     */
    public final Map<RecyclerView.ViewHolder, AnimatorSet> getActiveChanges() {
        return activeChanges;
    }
}
