/*
 * Screen for posting an incident warning. The user picks a warning type, a location and an event
 * type, may add text, and then posts. createBinding inflates the layout and checks that every
 * required view is present. setupPageView sets the title, the starred required-field labels, the
 * click listeners and the photo list. setupPageData starts three loads through IncidentViewModel,
 * each reporting through its own IncidentPostCallback. The chosen models live in warnType,
 * location and eventType, and postIncident sends their ids with the extra text and an image list
 * only when all three are set.
 */
package xyz.dorvazo.hby.ui.index.home;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.api.WarnTypesLoader;
import app.api.EventsLoader;
import app.api.WarningPostRequest;
import app.api.IncidentViewModel;
import app.api.LocationsLoader;
import app.api.SummaryViewModel;

import app.home.tenant.IncidentPostCallback;
import app.home.tenant.IncidentPostClickListener;

import app.ui.callback.ActivityCreationExtrasProvider;
import app.ui.callback.ActivityViewModelProvider;

import app.util.AppHelper;

import app.util2.ViewUtils;

import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hby.hby.R;
import com.hjq.shape.view.ShapeTextView;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import app.coroutine.CoroutineUtils;

import androidx.viewbinding.ViewBindings;

import viewbinding.IncidentPostBinding;
import viewbinding.TitleBarBinding;

import app.ui.callback.DividerSpace;

import com.drake.brv.utils.RecyclerUtilsKt;

import xyz.dorvazo.hby.base.BaseBindingActivity;
import xyz.dorvazo.hby.vm.model.EventModel;

public final class IncidentPostAct extends BaseBindingActivity {
    public static final int DEFAULT_VALUE;
    public List eventTypes;
    /**
     * Selected event type. It stays null until something assigns it, and while any of eventType,
     * warnType or location is null, postIncident launches nothing.
     */
    public EventModel eventType;
    /**
     * ViewModelLazy builds the view model on the first getValue() and returns the cached instance
     * on later calls, so every getValue() in this class talks to the same IncidentViewModel.
     */
    public final ViewModelLazy incidentViewModel;
    public EventModel location;
    public List locations;
    public final ViewModelLazy summaryViewModel;
    public List warnTypes;
    public EventModel warnType;

    /**
     * Mutable list holding exactly one string entry; setupPageView gives this list to the photo
     * adapter as its models.
     */
    public final ArrayList placeholders;
    public final ArrayList uploadedPaths;

    static {
        DEFAULT_VALUE = 0;
    }

    public IncidentPostAct() {
        // Store, factory and extras each come from a producer object built with a distinct index,
        // so nothing is created until the view model is first read.
        ActivityViewModelProvider incidentFactoryProducer = new ActivityViewModelProvider(this, 6);
        this.incidentViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IncidentViewModel.class), new ActivityViewModelProvider(this, 7), incidentFactoryProducer, new ActivityCreationExtrasProvider(this, 3));
        ActivityViewModelProvider summaryFactoryProducer = new ActivityViewModelProvider(this, 8);
        this.summaryViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SummaryViewModel.class), new ActivityViewModelProvider(this, 9), summaryFactoryProducer, new ActivityCreationExtrasProvider(this, 4));
        // collectToArrayList wraps the one-element array in an ArrayList, so the field is a list
        // of size 1.
        this.placeholders = AppHelper.collectToArrayList(new String[]{"just placeholder"});
        this.uploadedPaths = new ArrayList<>();
    }

    /**
     * Reads the ids of the three selections, the extra text and imageList into one
     * WarningPostRequest. Example: warnType and location chosen but eventType still null gives
     * eventTypeId null, so the check below fails and the method returns without posting or
     * reporting anything.
     */
    public final void postIncident(List imageList) {
        IncidentViewModel incidentViewModel = (IncidentViewModel) this.incidentViewModel.getValue();
        EventModel eventTypeModel = this.eventType;
        Integer eventTypeId = eventTypeModel != null ? Integer.valueOf(eventTypeModel.getId()) : null;
        EventModel warnTypeModel = this.warnType;
        Integer warnTypeId = warnTypeModel != null ? Integer.valueOf(warnTypeModel.getId()) : null;
        EventModel locationModel = this.location;
        Integer locationId = locationModel != null ? Integer.valueOf(locationModel.getId()) : null;
        // String.valueOf turns the edit text's Editable into a plain String; an empty field gives
        // "".
        String extraText = String.valueOf(((IncidentPostBinding) getBinding()).etExtra.getText());
        // The callback is built before the null check, so it exists even when no request is
        // launched.
        IncidentPostCallback incidentPostCallback = new IncidentPostCallback(this, 1);
        // getClass() throws NullPointerException if getValue() gave null, before any request is
        // built.
        incidentViewModel.getClass();
        if (eventTypeId != null && warnTypeId != null && locationId != null) {
            // The request runs as a coroutine on the view model and is handed incidentPostCallback
            // along with the three ids, the text and imageList.
            CoroutineUtils.launch(incidentViewModel, new WarningPostRequest(incidentPostCallback, eventTypeId, warnTypeId, locationId, extraText, imageList, null));
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false; the root is later cast to
        // ConstraintLayout, so the layout's root must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_incident_post, null, false);
        // Required views are looked up one at a time. The first one missing leaves its id in
        // missingId, and that id's resource name goes into the exception below.
        int missingId = R.id.etExtra;
        AppCompatEditText etExtra = ViewBindings.findChildViewById(root, missingId);
        if (etExtra != null) {
            missingId = R.id.includeTitle;
            View includeTitleView = ViewBindings.findChildViewById(root, missingId);
            if (includeTitleView != null) {
                TitleBarBinding includeTitle = TitleBarBinding.bind(includeTitleView);
                missingId = R.id.layPost;
                ConstraintLayout layPost = ViewBindings.findChildViewById(root, missingId);
                if (layPost != null) {
                    missingId = R.id.rvPhoto;
                    RecyclerView rvPhoto = ViewBindings.findChildViewById(root, missingId);
                    if (rvPhoto != null) {
                        missingId = R.id.tvEventChoose;
                        AppCompatTextView tvEventChoose = ViewBindings.findChildViewById(root, missingId);
                        if (tvEventChoose != null) {
                            missingId = R.id.tvEventTitle;
                            TextView tvEventTitle = ViewBindings.findChildViewById(root, missingId);
                            if (tvEventTitle != null) {
                                missingId = R.id.tvExtraTitle;
                                if (((TextView) ViewBindings.findChildViewById(root, missingId)) != null) {
                                    missingId = R.id.tvLocationChoose;
                                    AppCompatTextView tvLocationChoose = ViewBindings.findChildViewById(root, missingId);
                                    if (tvLocationChoose != null) {
                                        missingId = R.id.tvLocationTitle;
                                        TextView tvLocationTitle = ViewBindings.findChildViewById(root, missingId);
                                        if (tvLocationTitle != null) {
                                            missingId = R.id.tvPhotoTitle;
                                            if (((TextView) ViewBindings.findChildViewById(root, missingId)) != null) {
                                                missingId = R.id.tvPost;
                                                if (((ShapeTextView) ViewBindings.findChildViewById(root, missingId)) != null) {
                                                    missingId = R.id.tvWarnChoose;
                                                    AppCompatTextView tvWarnChoose = ViewBindings.findChildViewById(root, missingId);
                                                    if (tvWarnChoose != null) {
                                                        missingId = R.id.tvWarnTitle;
                                                        TextView tvWarnTitle = ViewBindings.findChildViewById(root, missingId);
                                                        if (tvWarnTitle != null) {
                                                            missingId = R.id.vUnderEvent;
                                                            if (ViewBindings.findChildViewById(root, missingId) != null) {
                                                                missingId = R.id.vUnderExtra;
                                                                if (ViewBindings.findChildViewById(root, missingId) != null) {
                                                                    missingId = R.id.vUnderLocation;
                                                                    if (ViewBindings.findChildViewById(root, missingId) != null) {
                                                                        missingId = R.id.vUnderWarn;
                                                                        if (ViewBindings.findChildViewById(root, missingId) != null) {
                                                                            missingId = R.id.vUploading;
                                                                            SpinKitView vUploading = ViewBindings.findChildViewById(root, missingId);
                                                                            if (vUploading != null) {
                                                                                // tvExtraTitle, tvPhotoTitle, tvPost and the four
                                                                                // vUnder views must all exist for this return to be
                                                                                // reached, but they are not stored in the binding.
                                                                                return new IncidentPostBinding((ConstraintLayout) root, etExtra, includeTitle, layPost, rvPhoto, tvEventChoose, tvEventTitle, tvLocationChoose, tvLocationTitle, tvWarnChoose, tvWarnTitle, vUploading);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the id left in missingId
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void setupPageData() {
        super.setupPageData();
        // Three loads follow: warning types, locations and events. Each is launched without
        // waiting for the one before it, and each gets its own IncidentPostCallback with index 2,
        // 3 or 4.
        IncidentViewModel incidentViewModel = (IncidentViewModel) this.incidentViewModel.getValue();
        IncidentPostCallback incidentPostCallback = new IncidentPostCallback(this, 2);
        incidentViewModel.getClass();
        CoroutineUtils.launch(incidentViewModel, new WarnTypesLoader(incidentViewModel, incidentPostCallback, null));
        IncidentViewModel incidentViewModel2 = (IncidentViewModel) this.incidentViewModel.getValue();
        IncidentPostCallback incidentPostCallback2 = new IncidentPostCallback(this, 3);
        incidentViewModel2.getClass();
        CoroutineUtils.launch(incidentViewModel2, new LocationsLoader(incidentViewModel2, incidentPostCallback2, null));
        IncidentViewModel incidentViewModel3 = (IncidentViewModel) this.incidentViewModel.getValue();
        IncidentPostCallback incidentPostCallback3 = new IncidentPostCallback(this, 4);
        incidentViewModel3.getClass();
        CoroutineUtils.launch(incidentViewModel3, new EventsLoader(incidentViewModel3, incidentPostCallback3, null));
    }

    @Override
    public final void setupPageView() {
        // The base implementation runs first, then the title bar, the starred labels, the four
        // click listeners and the photo list are set up.
        super.setupPageView();
        ((IncidentPostBinding) getBinding()).includeTitle.tvTitle.setText("发起预警");
        ((IncidentPostBinding) getBinding()).includeTitle.ivBack.setOnClickListener(new IncidentPostClickListener(this, 0));
        ((IncidentPostBinding) getBinding()).tvWarnTitle.setText(ViewUtils.buildColoredText(R.color.color_666666, R.color.color_ff6363, "预警类型", "*"));
        ((IncidentPostBinding) getBinding()).tvLocationTitle.setText(ViewUtils.buildColoredText(R.color.color_666666, R.color.color_ff6363, "方位", "*"));
        ((IncidentPostBinding) getBinding()).tvEventTitle.setText(ViewUtils.buildColoredText(R.color.color_666666, R.color.color_ff6363, "事件类型", "*"));
        ((IncidentPostBinding) getBinding()).tvWarnChoose.setOnClickListener(new IncidentPostClickListener(this, 1));
        ((IncidentPostBinding) getBinding()).tvLocationChoose.setOnClickListener(new IncidentPostClickListener(this, 2));
        ((IncidentPostBinding) getBinding()).tvEventChoose.setOnClickListener(new IncidentPostClickListener(this, 3));
        ((IncidentPostBinding) getBinding()).layPost.setOnClickListener(new IncidentPostClickListener(this, 4));
        ((IncidentPostBinding) getBinding()).rvPhoto.setPadding(DensityUtils.dp(16), DensityUtils.dp(10), DensityUtils.dp(16), DensityUtils.dp(10));
        // The padding set just above is converted from dp: 16 on the left and right, 10 on the top
        // and bottom.
        RecyclerView rvPhoto = ((IncidentPostBinding) getBinding()).rvPhoto;
        // Order matters here: setup installs the binding adapter that getBindingAdapter reads
        // below, so setModels must come after it.
        RecyclerUtilsKt.linear(rvPhoto);
        // Items in the photo list are spaced 5 dp apart.
        RecyclerUtilsKt.divider(rvPhoto, new DividerSpace(DensityUtils.dp(5)));
        RecyclerUtilsKt.setup(rvPhoto, new IncidentPostCallback(this, 0));
        RecyclerView rvPhoto2 = ((IncidentPostBinding) getBinding()).rvPhoto;
        // The adapter is fed placeholders, not uploadedPaths, so the grid starts with the single
        // placeholder entry.
        RecyclerUtilsKt.getBindingAdapter(rvPhoto2).setModels(this.placeholders);
    }
}
