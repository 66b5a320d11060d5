/*
 * Binds the activity_education_cards layout, whose root is a ScrollView, and exposes eleven child
 * views: back and forward image buttons, a PageIndicatorView, a CardStackView, heading and
 * next-lesson containers, an image and text views. inflate builds the tree and hands the root to
 * bind. bind searches for each child in a fixed order and returns a binding only when all eleven
 * are found; otherwise it throws with the first missing id. The fields are final and are filled
 * only from successful lookups, so they can be read without null checks.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;

import com.rd.PageIndicatorView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class ActivityEducationCardsBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, whose return type is narrowed to ScrollView so
     * callers need no cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView btnBackActivityEducationCards;

    @NonNull
    public final ImageView btnForwardActivityEducationCards;

    @NonNull
    public final PageIndicatorView dotIndicator;

    @NonNull
    public final TextView educationTopicName;

    @NonNull
    public final LinearLayout llContainerButtons;

    @NonNull
    public final LinearLayout llHeadingcontatiner;

    @NonNull
    public final LinearLayout llnextLesson;

    @NonNull
    public final CardStackView stackviewActivityEducationCards;

    @NonNull
    public final ImageView topicImage;

    @NonNull
    public final TextView tvNextLesson;

    @NonNull
    public final TextView tvQuestionActivityEducationCards;

    /**
     * Private and called only from bind once every lookup has succeeded. The argument order
     * matches both the field order and the lookup order.
     */
    private ActivityEducationCardsBinding(@NonNull ScrollView rootView,
            @NonNull ImageView btnBackActivityEducationCards,
            @NonNull ImageView btnForwardActivityEducationCards,
            @NonNull PageIndicatorView dotIndicator, @NonNull TextView educationTopicName,
            @NonNull LinearLayout llContainerButtons, @NonNull LinearLayout llHeadingcontatiner,
            @NonNull LinearLayout llnextLesson,
            @NonNull CardStackView stackviewActivityEducationCards, @NonNull ImageView topicImage,
            @NonNull TextView tvNextLesson, @NonNull TextView tvQuestionActivityEducationCards) {
        this.rootView = rootView;
        this.btnBackActivityEducationCards = btnBackActivityEducationCards;
        this.btnForwardActivityEducationCards = btnForwardActivityEducationCards;
        this.dotIndicator = dotIndicator;
        this.educationTopicName = educationTopicName;
        this.llContainerButtons = llContainerButtons;
        this.llHeadingcontatiner = llHeadingcontatiner;
        this.llnextLesson = llnextLesson;
        this.stackviewActivityEducationCards = stackviewActivityEducationCards;
        this.topicImage = topicImage;
        this.tvNextLesson = tvNextLesson;
        this.tvQuestionActivityEducationCards = tvQuestionActivityEducationCards;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEducationCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEducationCardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflater.inflate is told not to attach, so root is the ScrollView from the layout
        // itself. If it attached, the call would return parent instead, and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.activity_education_cards, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEducationCardsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_back_activity_education_cards;
            // The lookup searches below rootView by id. A missing id yields null and stops the
            // chain, while a view of a different type throws ClassCastException on this
            // assignment.
            ImageView btnBackActivityEducationCards = ViewBindings.findChildViewById(rootView, id);
            if (btnBackActivityEducationCards == null) {
                break missingId;
            }

            id = R.id.btn_forward_activity_education_cards;
            ImageView btnForwardActivityEducationCards = ViewBindings.findChildViewById(rootView, id);
            if (btnForwardActivityEducationCards == null) {
                break missingId;
            }

            id = R.id.dot_indicator;
            PageIndicatorView dotIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.education_topic_name;
            TextView educationTopicName = ViewBindings.findChildViewById(rootView, id);
            if (educationTopicName == null) {
                break missingId;
            }

            id = R.id.ll_container_buttons;
            LinearLayout llContainerButtons = ViewBindings.findChildViewById(rootView, id);
            if (llContainerButtons == null) {
                break missingId;
            }

            // Ids are used exactly as declared, including llHeadingcontatiner and llnextLesson, so
            // renaming these layout ids means changing these references and the matching fields.
            id = R.id.llHeadingcontatiner;
            LinearLayout llHeadingcontatiner = ViewBindings.findChildViewById(rootView, id);
            if (llHeadingcontatiner == null) {
                break missingId;
            }

            id = R.id.llnextLesson;
            LinearLayout llnextLesson = ViewBindings.findChildViewById(rootView, id);
            if (llnextLesson == null) {
                break missingId;
            }

            id = R.id.stackview_activity_education_cards;
            // The layout must use CardStackView, or a subclass of it, under this id for the
            // assignment to succeed; the same holds for PageIndicatorView above.
            CardStackView stackviewActivityEducationCards = ViewBindings.findChildViewById(rootView, id);
            if (stackviewActivityEducationCards == null) {
                break missingId;
            }

            id = R.id.topic_image;
            ImageView topicImage = ViewBindings.findChildViewById(rootView, id);
            if (topicImage == null) {
                break missingId;
            }

            id = R.id.tvNextLesson;
            TextView tvNextLesson = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLesson == null) {
                break missingId;
            }

            id = R.id.tv_question_activity_education_cards;
            TextView tvQuestionActivityEducationCards = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionActivityEducationCards == null) {
                break missingId;
            }

            // The ScrollView cast runs last, so a root of another type fails with
            // ClassCastException only after all eleven children were found.
            return new ActivityEducationCardsBinding((ScrollView) rootView,
                    btnBackActivityEducationCards, btnForwardActivityEducationCards, dotIndicator,
                    educationTopicName, llContainerButtons, llHeadingcontatiner, llnextLesson,
                    stackviewActivityEducationCards, topicImage, tvNextLesson,
                    tvQuestionActivityEducationCards);
        }
        // Example: with every view present except tvNextLesson, the chain stops at its check and
        // id equals R.id.tvNextLesson, so tv_question_activity_education_cards is never searched.
        // The message then carries tvNextLesson's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
