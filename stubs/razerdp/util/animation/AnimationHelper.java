// Working replacement for the BasePopup library's animation helper (razerdp), which isn't served.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** Builds a popup's show and dismiss animations: AnimationHelper.asAnimation().withTranslation(c).toShow(). */
public final class AnimationHelper {
    private static final long DURATION = 300;

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static final class AnimationBuilder {
        private TranslationConfig translation;

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        public Animation toShow() {
            return build();
        }

        public Animation toDismiss() {
            return build();
        }

        private Animation build() {
            AnimationSet set = new AnimationSet(true);
            if (translation != null) {
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, translation.fromX, Animation.RELATIVE_TO_SELF, translation.toX,
                        Animation.RELATIVE_TO_SELF, translation.fromY, Animation.RELATIVE_TO_SELF, translation.toY));
            }
            set.setDuration(DURATION);
            set.setFillAfter(true);
            return set;
        }
    }
}
