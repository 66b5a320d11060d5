/*
 * Turns an inflated fragment_security_recommendation layout into one object with a typed reference
 * to each required view, so calling code uses fields instead of repeated id lookups. Either
 * inflate method builds the view tree and passes its root to bind. Bind finds every required view
 * by id in a fixed order and then calls the private constructor, which only stores them. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its id, so
 * no instance exists with a missing view. The fields are final and set once, so a binding refers
 * to the tree it was bound to for its whole life.
 */
package apps.cloakedprivacy.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.utils.SemicircularProgressBar;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the root plus one public final field per required view. Instances come only from bind,
 * because the constructor is private. Implementing ViewBinding lets generic code ask any binding
 * for its root through getRoot without knowing this class.
 */
public final class FragmentSecurityRecommendationBinding implements ViewBinding {
    /**
     * The top of the bound tree, kept private and exposed only through getRoot. Bind casts the
     * view it receives to NestedScrollView after all lookups succeed, so a layout whose top
     * element is some other class fails there with a ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * One of two LottieAnimationView fields, the other being thumbsUp. Bind requires both, so
     * removing either view from the layout makes every bind call throw rather than leave the field
     * null.
     */
    @NonNull
    public final LottieAnimationView congratsAnimation;

    /**
     * The image fields come in parallel sets whose names share a suffix such as Bluetooth,
     * Location, Microphone, PasscodeFaceId or SoftwareVersionCheck. In bind, each member of a set
     * is looked up by its own id with the same suffix, so a change to one row touches only the
     * fields with that suffix.
     */
    @NonNull
    public final ImageView imgArrowBluetooth;

    @NonNull
    public final ImageView imgArrowDown;

    @NonNull
    public final ImageView imgArrowLocation;

    @NonNull
    public final ImageView imgArrowMicrophone;

    @NonNull
    public final ImageView imgArrowPasscodeFaceId;

    @NonNull
    public final ImageView imgArrowSoftwareVersionCheck;

    @NonNull
    public final ImageView imgBluetooth;

    @NonNull
    public final ImageView imgLocation;

    @NonNull
    public final ImageView imgMicrophone;

    @NonNull
    public final ImageView imgPasscodeFaceId;

    @NonNull
    public final ImageView imgSoftwareVersionCheck;

    @NonNull
    public final ImageView ivDataBreach;

    /**
     * A layout field and an ll field with the same suffix are two distinct views. For example,
     * layoutBluetooth comes from R.id.layout_bluetooth and llBluetooth from R.id.ll_bluetooth, so
     * one cannot stand in for the other.
     */
    @NonNull
    public final LinearLayout layoutBluetooth;

    @NonNull
    public final LinearLayout layoutDetectCompromisedPassword;

    @NonNull
    public final LinearLayout layoutLocation;

    @NonNull
    public final LinearLayout layoutMicrophone;

    @NonNull
    public final LinearLayout layoutPasscodeFaceId;

    @NonNull
    public final LinearLayout layoutSoftwareVersionCheck;

    @NonNull
    public final LinearLayout llBluetooth;

    /**
     * Like rlCompromisePassword, this field is bound to a camel-case id,
     * R.id.llCompromisePasswordDetail, while most row fields use snake-case ids. The field name
     * does not show which form the id takes, so check bind before renaming either.
     */
    @NonNull
    public final LinearLayout llCompromisePasswordDetail;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llMicrophone;

    @NonNull
    public final LinearLayout llPasscodeFaceId;

    @NonNull
    public final LinearLayout llSoftwareVersionCheck;

    /**
     * Typed as the app's own SemicircularProgressBar, so the view with id progressBar must be that
     * class or a subclass. A view of another class with this id fails the cast in bind instead of
     * yielding null.
     */
    @NonNull
    public final SemicircularProgressBar progressBar;

    /**
     * The rl fields are a third layout per suffix, next to the layout and ll fields. Bind looks up
     * all six RelativeLayouts after the progress bar, and each one must be present.
     */
    @NonNull
    public final RelativeLayout rlBluetooth;

    @NonNull
    public final RelativeLayout rlCompromisePassword;

    @NonNull
    public final RelativeLayout rlLocation;

    @NonNull
    public final RelativeLayout rlMicrophone;

    @NonNull
    public final RelativeLayout rlPasscodeFaceId;

    @NonNull
    public final RelativeLayout rlSoftwareVersionCheck;

    /**
     * Here textView is bound to R.id.textView, while textViewBluetooth and its siblings use ids
     * such as R.id.textView_bluetooth, which mix camel case with an underscore suffix.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textViewBluetooth;

    @NonNull
    public final TextView textViewLocation;

    @NonNull
    public final TextView textViewMicrophone;

    @NonNull
    public final TextView textViewPasscodeFaceId;

    @NonNull
    public final TextView textViewSoftwareVersionCheck;

    @NonNull
    public final LottieAnimationView thumbsUp;

    @NonNull
    public final ImageView toolTipIv;

    /**
     * The only ConstraintLayout field. The view with id top_bar must be a ConstraintLayout or
     * subclass for the cast in bind to hold.
     */
    @NonNull
    public final ConstraintLayout topBar;

    /**
     * The tv fields for one suffix come in several forms, for example tvBluetooth, tvBluetoothTxt,
     * tvSettingsBluetooth and tvWatchVideoBluetooth. Each is bound to its own id, some in snake
     * case such as tv_bluetooth_txt and some in camel case such as tvSettingsBluetooth.
     */
    @NonNull
    public final TextView tvBluetooth;

    @NonNull
    public final TextView tvBluetoothTxt;

    @NonNull
    public final TextView tvCenterText;

    @NonNull
    public final TextView tvDataBreach;

    @NonNull
    public final TextView tvDetectPassowrdText;

    @NonNull
    public final TextView tvHeadingText;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvLocationTxt;

    @NonNull
    public final TextView tvMicrophone;

    @NonNull
    public final TextView tvMicrophoneTxt;

    @NonNull
    public final TextView tvPasscodeFaceId;

    @NonNull
    public final TextView tvPasscodeFaceIdTxt;

    /**
     * Differs from tvPasscodeFaceId only in the case of one letter, yet the two are separate
     * views. This one comes from R.id.tvPasscodeFaceid and the other from
     * R.id.tv_passcode_face_id, so mixing up the names silently targets the wrong view.
     */
    @NonNull
    public final TextView tvPasscodeFaceid;

    @NonNull
    public final TextView tvSettingCompromisePassword;

    @NonNull
    public final TextView tvSettingsBluetooth;

    @NonNull
    public final TextView tvSettingsLocation;

    @NonNull
    public final TextView tvSettingsMicrophone;

    /**
     * In the same way, tvSoftVersionCheck (R.id.tvSoftVersionCheck) and tvSoftwareVersionCheck
     * (R.id.tv_software_version_check) are two different TextViews despite their similar names.
     */
    @NonNull
    public final TextView tvSoftVersionCheck;

    @NonNull
    public final TextView tvSoftwareVersionCheck;

    @NonNull
    public final TextView tvSoftwareVersionCheckTxt;

    /**
     * The six tvWatchVideo fields, one per row suffix, are the last views bind looks up. The last
     * of them, tvWatchVideoSoftVersionCheck, is the final required view before the binding is
     * built.
     */
    @NonNull
    public final TextView tvWatchVideoBluetooth;

    @NonNull
    public final TextView tvWatchVideoCompromisePassoword;

    @NonNull
    public final TextView tvWatchVideoLocation;

    @NonNull
    public final TextView tvWatchVideoMicrophone;

    @NonNull
    public final TextView tvWatchVideoPasscodeFaceId;

    @NonNull
    public final TextView tvWatchVideoSoftVersionCheck;

    /**
     * Only stores its arguments, since bind has already done every check. Many parameters share a
     * type, ImageView or TextView, so this order must match the argument order in bind exactly.
     * Swapping two arguments of the same type still compiles but binds each field to the other's
     * view.
     */
    private FragmentSecurityRecommendationBinding(@NonNull NestedScrollView rootView,
            @NonNull LottieAnimationView congratsAnimation, @NonNull ImageView imgArrowBluetooth,
            @NonNull ImageView imgArrowDown, @NonNull ImageView imgArrowLocation,
            @NonNull ImageView imgArrowMicrophone, @NonNull ImageView imgArrowPasscodeFaceId,
            @NonNull ImageView imgArrowSoftwareVersionCheck, @NonNull ImageView imgBluetooth,
            @NonNull ImageView imgLocation, @NonNull ImageView imgMicrophone,
            @NonNull ImageView imgPasscodeFaceId, @NonNull ImageView imgSoftwareVersionCheck,
            @NonNull ImageView ivDataBreach, @NonNull LinearLayout layoutBluetooth,
            @NonNull LinearLayout layoutDetectCompromisedPassword,
            @NonNull LinearLayout layoutLocation, @NonNull LinearLayout layoutMicrophone,
            @NonNull LinearLayout layoutPasscodeFaceId,
            @NonNull LinearLayout layoutSoftwareVersionCheck,
            @NonNull LinearLayout llBluetooth,
            @NonNull LinearLayout llCompromisePasswordDetail, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llMicrophone, @NonNull LinearLayout llPasscodeFaceId,
            @NonNull LinearLayout llSoftwareVersionCheck,
            @NonNull SemicircularProgressBar progressBar, @NonNull RelativeLayout rlBluetooth,
            @NonNull RelativeLayout rlCompromisePassword, @NonNull RelativeLayout rlLocation,
            @NonNull RelativeLayout rlMicrophone, @NonNull RelativeLayout rlPasscodeFaceId,
            @NonNull RelativeLayout rlSoftwareVersionCheck, @NonNull TextView textView,
            @NonNull TextView textViewBluetooth, @NonNull TextView textViewLocation,
            @NonNull TextView textViewMicrophone, @NonNull TextView textViewPasscodeFaceId,
            @NonNull TextView textViewSoftwareVersionCheck,
            @NonNull LottieAnimationView thumbsUp, @NonNull ImageView toolTipIv,
            @NonNull ConstraintLayout topBar, @NonNull TextView tvBluetooth,
            @NonNull TextView tvBluetoothTxt, @NonNull TextView tvCenterText,
            @NonNull TextView tvDataBreach, @NonNull TextView tvDetectPassowrdText,
            @NonNull TextView tvHeadingText, @NonNull TextView tvLocation,
            @NonNull TextView tvLocationTxt, @NonNull TextView tvMicrophone,
            @NonNull TextView tvMicrophoneTxt, @NonNull TextView tvPasscodeFaceId,
            @NonNull TextView tvPasscodeFaceIdTxt, @NonNull TextView tvPasscodeFaceid,
            @NonNull TextView tvSettingCompromisePassword, @NonNull TextView tvSettingsBluetooth,
            @NonNull TextView tvSettingsLocation, @NonNull TextView tvSettingsMicrophone,
            @NonNull TextView tvSoftVersionCheck, @NonNull TextView tvSoftwareVersionCheck,
            @NonNull TextView tvSoftwareVersionCheckTxt,
            @NonNull TextView tvWatchVideoBluetooth,
            @NonNull TextView tvWatchVideoCompromisePassoword,
            @NonNull TextView tvWatchVideoLocation, @NonNull TextView tvWatchVideoMicrophone,
            @NonNull TextView tvWatchVideoPasscodeFaceId,
            @NonNull TextView tvWatchVideoSoftVersionCheck) {
        // The assignments follow the parameter list. None of them validates anything, so each
        // field holds the very view object bind found in the tree.
        this.rootView = rootView;
        this.congratsAnimation = congratsAnimation;
        this.imgArrowBluetooth = imgArrowBluetooth;
        this.imgArrowDown = imgArrowDown;
        this.imgArrowLocation = imgArrowLocation;
        this.imgArrowMicrophone = imgArrowMicrophone;
        this.imgArrowPasscodeFaceId = imgArrowPasscodeFaceId;
        this.imgArrowSoftwareVersionCheck = imgArrowSoftwareVersionCheck;
        this.imgBluetooth = imgBluetooth;
        this.imgLocation = imgLocation;
        this.imgMicrophone = imgMicrophone;
        this.imgPasscodeFaceId = imgPasscodeFaceId;
        this.imgSoftwareVersionCheck = imgSoftwareVersionCheck;
        this.ivDataBreach = ivDataBreach;
        this.layoutBluetooth = layoutBluetooth;
        this.layoutDetectCompromisedPassword = layoutDetectCompromisedPassword;
        this.layoutLocation = layoutLocation;
        this.layoutMicrophone = layoutMicrophone;
        this.layoutPasscodeFaceId = layoutPasscodeFaceId;
        this.layoutSoftwareVersionCheck = layoutSoftwareVersionCheck;
        this.llBluetooth = llBluetooth;
        this.llCompromisePasswordDetail = llCompromisePasswordDetail;
        this.llLocation = llLocation;
        this.llMicrophone = llMicrophone;
        this.llPasscodeFaceId = llPasscodeFaceId;
        this.llSoftwareVersionCheck = llSoftwareVersionCheck;
        this.progressBar = progressBar;
        this.rlBluetooth = rlBluetooth;
        this.rlCompromisePassword = rlCompromisePassword;
        this.rlLocation = rlLocation;
        this.rlMicrophone = rlMicrophone;
        this.rlPasscodeFaceId = rlPasscodeFaceId;
        this.rlSoftwareVersionCheck = rlSoftwareVersionCheck;
        this.textView = textView;
        this.textViewBluetooth = textViewBluetooth;
        this.textViewLocation = textViewLocation;
        this.textViewMicrophone = textViewMicrophone;
        this.textViewPasscodeFaceId = textViewPasscodeFaceId;
        this.textViewSoftwareVersionCheck = textViewSoftwareVersionCheck;
        this.thumbsUp = thumbsUp;
        this.toolTipIv = toolTipIv;
        this.topBar = topBar;
        this.tvBluetooth = tvBluetooth;
        this.tvBluetoothTxt = tvBluetoothTxt;
        this.tvCenterText = tvCenterText;
        this.tvDataBreach = tvDataBreach;
        this.tvDetectPassowrdText = tvDetectPassowrdText;
        this.tvHeadingText = tvHeadingText;
        this.tvLocation = tvLocation;
        this.tvLocationTxt = tvLocationTxt;
        this.tvMicrophone = tvMicrophone;
        this.tvMicrophoneTxt = tvMicrophoneTxt;
        this.tvPasscodeFaceId = tvPasscodeFaceId;
        this.tvPasscodeFaceIdTxt = tvPasscodeFaceIdTxt;
        this.tvPasscodeFaceid = tvPasscodeFaceid;
        this.tvSettingCompromisePassword = tvSettingCompromisePassword;
        this.tvSettingsBluetooth = tvSettingsBluetooth;
        this.tvSettingsLocation = tvSettingsLocation;
        this.tvSettingsMicrophone = tvSettingsMicrophone;
        this.tvSoftVersionCheck = tvSoftVersionCheck;
        this.tvSoftwareVersionCheck = tvSoftwareVersionCheck;
        this.tvSoftwareVersionCheckTxt = tvSoftwareVersionCheckTxt;
        this.tvWatchVideoBluetooth = tvWatchVideoBluetooth;
        this.tvWatchVideoCompromisePassoword = tvWatchVideoCompromisePassoword;
        this.tvWatchVideoLocation = tvWatchVideoLocation;
        this.tvWatchVideoMicrophone = tvWatchVideoMicrophone;
        this.tvWatchVideoPasscodeFaceId = tvWatchVideoPasscodeFaceId;
        this.tvWatchVideoSoftVersionCheck = tvWatchVideoSoftVersionCheck;
    }

    /**
     * Returns the NestedScrollView that bind received, the top of the whole inflated tree. Code
     * that needs the layout's content view as a whole takes it from here rather than from any
     * single field.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Convenience form for when no container is known. It passes a null parent and no attaching,
     * so the root is not added anywhere and gets no layout parameters from a container.
     */
    @NonNull
    public static FragmentSecurityRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecurityRecommendationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, even when attachToParent is true. That way
        // the inflater returns the layout's own root rather than the parent, and root stays the
        // NestedScrollView that bind must cast. The parent is still passed so it can supply layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_security_recommendation, parent, false);
        // When attachToParent is true, the parent must not be null, because addView is called on
        // it directly. The one-argument inflate avoids this by passing false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Bind runs after any attach, and its lookups search only beneath root. Attaching first
        // therefore does not change which views are found.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView and, only when all are present, wraps them with
     * rootView in a new binding. It can also be called directly on a tree inflated elsewhere, as
     * long as its top view is a NestedScrollView and every required id is present beneath it.
     */
    @NonNull
    public static FragmentSecurityRecommendationBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The labeled block has two exits. On success, the return at its end leaves the method. On
        // failure, a break skips to the code after the block, where id still holds the value from
        // the failed lookup.
        missingId: {
            // Lookups run in a fixed order starting here. For example, if congrats_animation is
            // found but img_arrow_bluetooth is not, the second check breaks with id set to
            // R.id.img_arrow_bluetooth, and the error names that view even if later views are
            // missing too.
            id = R.id.congrats_animation;
            // findChildViewById returns a generic type, so the assignment casts to the declared
            // class. A view that has this id but a different class throws ClassCastException here,
            // instead of reaching the missing-view error.
            LottieAnimationView congratsAnimation = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view under rootView carries this id. Breaking at once keeps
            // later lookups from overwriting id before it is reported.
            if (congratsAnimation == null) {
                break missingId;
            }

            id = R.id.img_arrow_bluetooth;
            ImageView imgArrowBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowBluetooth == null) {
                break missingId;
            }

            // A few ids, such as imgArrowDown here, are in camel case while their neighbours use
            // underscores. When adding a field, take the id from the layout rather than deriving
            // it from the field name.
            id = R.id.imgArrowDown;
            ImageView imgArrowDown = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowDown == null) {
                break missingId;
            }

            id = R.id.img_arrow_location;
            ImageView imgArrowLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowLocation == null) {
                break missingId;
            }

            id = R.id.img_arrow_microphone;
            ImageView imgArrowMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowMicrophone == null) {
                break missingId;
            }

            id = R.id.img_arrow_passcode_face_id;
            ImageView imgArrowPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.img_arrow_software_version_check;
            ImageView imgArrowSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgArrowSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.img_bluetooth;
            ImageView imgBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (imgBluetooth == null) {
                break missingId;
            }

            id = R.id.img_location;
            ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
            if (imgLocation == null) {
                break missingId;
            }

            id = R.id.img_microphone;
            ImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (imgMicrophone == null) {
                break missingId;
            }

            id = R.id.img_passcode_face_id;
            ImageView imgPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (imgPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.img_software_version_check;
            ImageView imgSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.iv_data_breach;
            ImageView ivDataBreach = ViewBindings.findChildViewById(rootView, id);
            if (ivDataBreach == null) {
                break missingId;
            }

            id = R.id.layout_bluetooth;
            LinearLayout layoutBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (layoutBluetooth == null) {
                break missingId;
            }

            id = R.id.layout_detect_compromised_password;
            LinearLayout layoutDetectCompromisedPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetectCompromisedPassword == null) {
                break missingId;
            }

            id = R.id.layout_location;
            LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutLocation == null) {
                break missingId;
            }

            id = R.id.layout_microphone;
            LinearLayout layoutMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (layoutMicrophone == null) {
                break missingId;
            }

            id = R.id.layout_passcode_face_id;
            LinearLayout layoutPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (layoutPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.layout_software_version_check;
            LinearLayout layoutSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.ll_bluetooth;
            LinearLayout llBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (llBluetooth == null) {
                break missingId;
            }

            id = R.id.llCompromisePasswordDetail;
            LinearLayout llCompromisePasswordDetail = ViewBindings.findChildViewById(rootView, id);
            if (llCompromisePasswordDetail == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_microphone;
            LinearLayout llMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (llMicrophone == null) {
                break missingId;
            }

            id = R.id.ll_passcode_face_id;
            LinearLayout llPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (llPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.ll_software_version_check;
            LinearLayout llSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (llSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.progressBar;
            SemicircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_bluetooth;
            RelativeLayout rlBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (rlBluetooth == null) {
                break missingId;
            }

            id = R.id.rlCompromisePassword;
            RelativeLayout rlCompromisePassword = ViewBindings.findChildViewById(rootView, id);
            if (rlCompromisePassword == null) {
                break missingId;
            }

            id = R.id.rl_location;
            RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
            if (rlLocation == null) {
                break missingId;
            }

            id = R.id.rl_microphone;
            RelativeLayout rlMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (rlMicrophone == null) {
                break missingId;
            }

            id = R.id.rl_passcode_face_id;
            RelativeLayout rlPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (rlPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.rl_software_version_check;
            RelativeLayout rlSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (rlSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView_bluetooth;
            TextView textViewBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (textViewBluetooth == null) {
                break missingId;
            }

            id = R.id.textView_location;
            TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
            if (textViewLocation == null) {
                break missingId;
            }

            id = R.id.textView_microphone;
            TextView textViewMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (textViewMicrophone == null) {
                break missingId;
            }

            id = R.id.textView_passcode_face_id;
            TextView textViewPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (textViewPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.textView_software_version_check;
            TextView textViewSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (textViewSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.thumbs_up;
            LottieAnimationView thumbsUp = ViewBindings.findChildViewById(rootView, id);
            if (thumbsUp == null) {
                break missingId;
            }

            id = R.id.tool_tip_iv;
            ImageView toolTipIv = ViewBindings.findChildViewById(rootView, id);
            if (toolTipIv == null) {
                break missingId;
            }

            // The top bar is found beneath rootView like every other view, so it may sit at any
            // depth of the tree, not only as a direct child.
            id = R.id.top_bar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth;
            TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetooth == null) {
                break missingId;
            }

            id = R.id.tv_bluetooth_txt;
            TextView tvBluetoothTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvBluetoothTxt == null) {
                break missingId;
            }

            id = R.id.tvCenterText;
            TextView tvCenterText = ViewBindings.findChildViewById(rootView, id);
            if (tvCenterText == null) {
                break missingId;
            }

            id = R.id.tv_data_breach;
            TextView tvDataBreach = ViewBindings.findChildViewById(rootView, id);
            if (tvDataBreach == null) {
                break missingId;
            }

            id = R.id.tvDetectPassowrdText;
            TextView tvDetectPassowrdText = ViewBindings.findChildViewById(rootView, id);
            if (tvDetectPassowrdText == null) {
                break missingId;
            }

            id = R.id.tvHeadingText;
            TextView tvHeadingText = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadingText == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_location_txt;
            TextView tvLocationTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTxt == null) {
                break missingId;
            }

            id = R.id.tv_microphone;
            TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (tvMicrophone == null) {
                break missingId;
            }

            id = R.id.tv_microphone_txt;
            TextView tvMicrophoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvMicrophoneTxt == null) {
                break missingId;
            }

            id = R.id.tv_passcode_face_id;
            TextView tvPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (tvPasscodeFaceId == null) {
                break missingId;
            }

            id = R.id.tv_passcode_face_id_txt;
            TextView tvPasscodeFaceIdTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvPasscodeFaceIdTxt == null) {
                break missingId;
            }

            // This lookup and the earlier one for R.id.tv_passcode_face_id are for two different
            // views. Removing either from the layout makes bind throw.
            id = R.id.tvPasscodeFaceid;
            TextView tvPasscodeFaceid = ViewBindings.findChildViewById(rootView, id);
            if (tvPasscodeFaceid == null) {
                break missingId;
            }

            id = R.id.tvSettingCompromisePassword;
            TextView tvSettingCompromisePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingCompromisePassword == null) {
                break missingId;
            }

            id = R.id.tvSettingsBluetooth;
            TextView tvSettingsBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsBluetooth == null) {
                break missingId;
            }

            id = R.id.tvSettingsLocation;
            TextView tvSettingsLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsLocation == null) {
                break missingId;
            }

            id = R.id.tvSettingsMicrophone;
            TextView tvSettingsMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsMicrophone == null) {
                break missingId;
            }

            id = R.id.tvSoftVersionCheck;
            TextView tvSoftVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftVersionCheck == null) {
                break missingId;
            }

            id = R.id.tv_software_version_check;
            TextView tvSoftwareVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftwareVersionCheck == null) {
                break missingId;
            }

            id = R.id.tv_software_version_check_txt;
            TextView tvSoftwareVersionCheckTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftwareVersionCheckTxt == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoBluetooth;
            TextView tvWatchVideoBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoBluetooth == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoCompromisePassoword;
            TextView tvWatchVideoCompromisePassoword = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoCompromisePassoword == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoLocation;
            TextView tvWatchVideoLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoLocation == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoMicrophone;
            TextView tvWatchVideoMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoMicrophone == null) {
                break missingId;
            }

            id = R.id.tvWatchVideoPasscodeFaceId;
            TextView tvWatchVideoPasscodeFaceId = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoPasscodeFaceId == null) {
                break missingId;
            }

            // The last required lookup. Once it passes, every local holds a non-null view and
            // control reaches the return.
            id = R.id.tvWatchVideoSoftVersionCheck;
            TextView tvWatchVideoSoftVersionCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchVideoSoftVersionCheck == null) {
                break missingId;
            }

            // The cast to NestedScrollView happens only after all lookups succeed, so a wrong root
            // class surfaces as a ClassCastException rather than a missing-view error. The
            // argument order must mirror the constructor's parameters.
            return new FragmentSecurityRecommendationBinding((NestedScrollView) rootView,
                    congratsAnimation, imgArrowBluetooth, imgArrowDown, imgArrowLocation,
                    imgArrowMicrophone, imgArrowPasscodeFaceId, imgArrowSoftwareVersionCheck,
                    imgBluetooth, imgLocation, imgMicrophone, imgPasscodeFaceId,
                    imgSoftwareVersionCheck, ivDataBreach, layoutBluetooth,
                    layoutDetectCompromisedPassword, layoutLocation, layoutMicrophone,
                    layoutPasscodeFaceId, layoutSoftwareVersionCheck, llBluetooth,
                    llCompromisePasswordDetail, llLocation, llMicrophone, llPasscodeFaceId,
                    llSoftwareVersionCheck, progressBar, rlBluetooth, rlCompromisePassword,
                    rlLocation, rlMicrophone, rlPasscodeFaceId, rlSoftwareVersionCheck, textView,
                    textViewBluetooth, textViewLocation, textViewMicrophone, textViewPasscodeFaceId,
                    textViewSoftwareVersionCheck, thumbsUp, toolTipIv, topBar, tvBluetooth,
                    tvBluetoothTxt, tvCenterText, tvDataBreach, tvDetectPassowrdText, tvHeadingText,
                    tvLocation, tvLocationTxt, tvMicrophone, tvMicrophoneTxt, tvPasscodeFaceId,
                    tvPasscodeFaceIdTxt, tvPasscodeFaceid, tvSettingCompromisePassword,
                    tvSettingsBluetooth, tvSettingsLocation, tvSettingsMicrophone,
                    tvSoftVersionCheck, tvSoftwareVersionCheck, tvSoftwareVersionCheckTxt,
                    tvWatchVideoBluetooth, tvWatchVideoCompromisePassoword, tvWatchVideoLocation,
                    tvWatchVideoMicrophone, tvWatchVideoPasscodeFaceId,
                    tvWatchVideoSoftVersionCheck);
        }
        // Reached only through a break. getResourceName turns the integer id into its full
        // resource name in the form package:type/entry, so in the earlier example the text ends
        // with id/img_arrow_bluetooth.
        final String resourceName = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException carrying the id name. A layout that
        // drops a required view therefore fails at bind time, before any field could be read as
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
