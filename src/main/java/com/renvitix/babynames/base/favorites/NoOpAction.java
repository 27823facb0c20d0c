/*
 * Singleton one-argument Kotlin function that casts its argument to BabyNameLikable, does nothing
 * and returns Unit; FavoritesView passes it as the list's item action.
 */
package com.renvitix.babynames.base.favorites;

import com.renvitix.babynames.domain.model.BabyNameLikable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function1 {

      public static final NoOpAction INSTANCE = new NoOpAction();

      public final void accept(BabyNameLikable it) {
          // Item actions are ignored in the favorites list
      }

      @Override
      public Object invoke(Object o) {
         // A non-null argument of another type throws ClassCastException.
         accept((BabyNameLikable)o);
          return Unit.INSTANCE;
      }

      NoOpAction() {
          super(1);
      }
}
