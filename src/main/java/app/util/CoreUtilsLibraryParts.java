/*
 * Static helpers plus one singleton. Fixed int arrays list styled-attribute ids whose positions
 * act as indices. Coroutine helpers merge a scope's or caller's context with an added one, add
 * CoroutineScopeHelper.DEFAULT when no interceptor is present, and start the block;
 * handleCoroutineException passes failures to HandlerRegistry.handlers and then to the thread's
 * uncaught handler. Other helpers check arguments, store and read Bundle values, join and read
 * strings, escape bytes and build billing log messages. A Failure from failure is rethrown by
 * throwOnFailure, with sneakyThrow carrying every rethrow out unchanged. INSTANCE serves the four
 * factory interfaces.
 */
package app.util;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import base.Outcome;
import base.UnitValue;

import cache.CacheStore;

import kotlin.jvm.internal.Intrinsics;

import collection.ValueSource;
import collection.ValueSourceWrapper;

import colors.ColorConstants;

import com.android.billingclient.api.BillingResult;
import com.applovin.sdk.R;

import coroutinecontext.EmptyExecutionContext;
import coroutinecontext.ExecutionContext;
import coroutinecontext.Interception;
import coroutinecontext.ResultContinuation;

import coroutines.BaseCoroutine;
import coroutines.CancellableSuspend;
import coroutines.CompletedFailure;
import coroutines.ContextHelper;
import coroutines.ContinuationMarker;
import coroutines.CoroutineBody;
import coroutines.CoroutineScopeHelper;
import coroutines.ExceptionHandler;
import coroutines.JobHandle;
import coroutines.LaunchCoroutine;
import coroutines.LazyCoroutine;
import coroutines.LazyLaunchCoroutine;
import coroutines.ResumableContinuation;
import coroutines.ScopeOwner;
import coroutines.ThreadContextCoroutine;

import database.OpenHelper;

import dispatch.DispatchHelpers;

import factory.ObjectFactory;

import flags.FlagProvider;

import framework.FrameworkOpenHelper;

import functions.BinaryBlock;
import functions.UnaryBlock;

import instances.InstanceSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import markers.SentinelMarker;

import navigation.NavigationOptions;
import navigation.NavigationOptionsBuilder;

import outcome.OutcomeReceiverWrapper;

import proto.ByteSequence;
import proto.FailureLogEntry;
import proto.MessageBuilder;
import proto.ResultInfo;
import proto.SuccessLogEntry;

import runtime.RuntimeHelpers;

import scheduler.SchedulerDispatcher;

import scopes.ContextDiagnostic;
import scopes.HandlerRegistry;
import scopes.ScopeImpl;
import scopes.ScopedCoroutine;
import scopes.ThreadContexts;

import supplier.FlagSupplier;
import supplier.SupplierRegistry;

import suspension.SuspendState;

/**
 * One object implements ObjectFactory, FlagSupplier, InstanceSource and OpenHelper.Factory, so
 * INSTANCE can be passed wherever any of those is wanted. The class declares no instance fields,
 * so INSTANCE carries no state of its own.
 */
public class CoreUtilsLibraryParts implements ObjectFactory, FlagSupplier, InstanceSource, OpenHelper.Factory {

    /**
     * Created once during class initialization and held in a final field, so every caller in the
     * process reaches the same CacheStore.
     */
    public static final CacheStore sharedCache = new CacheStore();
    /**
     * Both markers are built once at class initialization and kept in final fields, so code
     * holding one always sees the same object. The label string and the second argument are passed
     * to SentinelMarker as they are.
     */
    public static final SentinelMarker removedTaskMarker = new SentinelMarker("REMOVED_TASK", 4);
    /**
     * A separate object from removedTaskMarker, built the same way with the same second argument;
     * only its label differs.
     */
    public static final SentinelMarker closedEmptyMarker = new SentinelMarker("CLOSED_EMPTY", 4);
    /**
     * These are attribute id arrays. If they are passed to obtainStyledAttributes, values come
     * back indexed by position in the array, so entries must keep their order.
     */
    public static final int[] sNavState = {android.R.attr.id,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.destination,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.enterAnim,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.exitAnim,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.launchSingleTop,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.popEnterAnim,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.popExitAnim,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.popUpTo,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.popUpToInclusive,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.popUpToSaveState,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.restoreState};
    /**
     * Four entries read by position: name at 0 and defaultValue at 1 from android.R, then argType
     * at 2 and nullable at 3 from the app's R class.
     */
    public static final int[] sNavState1 = {android.R.attr.name, android.R.attr.defaultValue,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.argType,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.nullable};
    /**
     * autoVerify, a framework attribute, is index 0; action, mimeType and uri follow at 1, 2 and
     * 3.
     */
    public static final int[] sNavState2 = {android.R.attr.autoVerify,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.action,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.mimeType,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uri};
    /**
     * One entry, so startDestination is always read at index 0.
     */
    public static final int[] sNavState3 = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startDestination};
    /**
     * android.R.attr.id sits at index 1 here but at index 0 in sNavState, so an index only has
     * meaning for the array it was taken from.
     */
    public static final int[] sNavState4 = {android.R.attr.label, android.R.attr.id,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.route};
    /**
     * sNavState5 and sNavState6 hold the same single id but are separate array objects. The fields
     * are public and arrays are mutable, so writing into one element leaves the other array
     * unchanged.
     */
    public static final int[] sNavState5 = {android.R.attr.name};
    public static final int[] sNavState6 = {android.R.attr.name};
    /**
     * One entry, defaultNavHost, read at index 0.
     */
    public static final int[] sNavState7 = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.defaultNavHost};
    /**
     * A shared zero-length array. Having no elements, it can be handed out repeatedly with no
     * copy.
     */
    public static final ResultContinuation[] EMPTY_SERIALIZERS = new ResultContinuation[0];
    /**
     * All 26 ids come from the app's R class. The four bounds values sit at indices 9 to 12,
     * north-east latitude and longitude before south-west latitude and longitude. The camera
     * target latitude and longitude are at 5 and 6.
     */
    public static final int[] sMapAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.ambientEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.backgroundColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraBearing,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraMaxZoomPreference,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraMinZoomPreference,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraTargetLat,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraTargetLng,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraTilt,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cameraZoom,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.latLngBoundsNorthEastLatitude,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.latLngBoundsNorthEastLongitude,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.latLngBoundsSouthWestLatitude,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.latLngBoundsSouthWestLongitude,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.liteMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.mapId,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.mapType,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiCompass,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiMapToolbar,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiRotateGestures,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiScrollGestures,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiScrollGesturesDuringRotateOrZoom,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiTiltGestures,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiZoomControls,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.uiZoomGestures,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.useViewLifecycle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.zOrderOnTop};
    /**
     * The 17 entries come from two R classes. lottie_scale at index 14 is from the app's R class,
     * and every other entry is from the mediation library's R class named in full.
     */
    public static final int[] sAnimationTimingAttrs = {com.google.ads.mediation.pangle.R.attr.lottie_autoPlay,
            com.google.ads.mediation.pangle.R.attr.lottie_cacheComposition,
            com.google.ads.mediation.pangle.R.attr.lottie_colorFilter,
            com.google.ads.mediation.pangle.R.attr.lottie_enableMergePathsForKitKatAndAbove,
            com.google.ads.mediation.pangle.R.attr.lottie_fallbackRes,
            com.google.ads.mediation.pangle.R.attr.lottie_fileName,
            com.google.ads.mediation.pangle.R.attr.lottie_ignoreDisabledSystemAnimations,
            com.google.ads.mediation.pangle.R.attr.lottie_imageAssetsFolder,
            com.google.ads.mediation.pangle.R.attr.lottie_loop, com.google.ads.mediation.pangle.R.attr.lottie_progress,
            com.google.ads.mediation.pangle.R.attr.lottie_rawRes,
            com.google.ads.mediation.pangle.R.attr.lottie_renderMode,
            com.google.ads.mediation.pangle.R.attr.lottie_repeatCount,
            com.google.ads.mediation.pangle.R.attr.lottie_repeatMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.lottie_scale,
            com.google.ads.mediation.pangle.R.attr.lottie_speed, com.google.ads.mediation.pangle.R.attr.lottie_url};
    /**
     * Three entries: layout_scrollEffect at 0, layout_scrollFlags at 1 and
     * layout_scrollInterpolator at 2.
     */
    public static final int[] sNavInterpAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.layout_scrollEffect,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.layout_scrollFlags,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.layout_scrollInterpolator};
    /**
     * Unqualified R in this file is the class imported at the top, not the app's R, so
     * backgroundTint at index 3 is read from that imported class. Indices 0 to 2 are the framework
     * maxWidth, maxHeight and elevation, and the rest come from the app's R class.
     */
    public static final int[] sBuiltinBottomSheetBehaviorAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation,
            R.attr.backgroundTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_draggable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_expandedOffset,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_fitToContents,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_halfExpandedRatio,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_hideable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_peekHeight,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_saveFlags,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_skipCollapsed,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.gestureInsetBottomIgnored,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.marginLeftSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.marginRightSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.marginTopSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.paddingBottomSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.paddingLeftSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.paddingRightSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.paddingTopSystemWindowInsets,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay};
    /**
     * Six entries: the framework inputType and popupElevation at 0 and 1, then four simpleItem
     * attributes from the app's R class.
     */
    public static final int[] sAppCompatAutoCompleteTextViewAttrs = {android.R.attr.inputType, android.R.attr.popupElevation,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.simpleItemLayout,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.simpleItemSelectedColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.simpleItemSelectedRippleColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.simpleItems};
    /**
     * Ten entries; windowFullscreen at index 0 is the only framework attribute.
     */
    public static final int[] sBuiltinDatePickerAttrs = {android.R.attr.windowFullscreen,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.dayInvalidStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.daySelectedStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.dayStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.dayTodayStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.nestedScrollable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.rangeFillColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.yearSelectedStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.yearStyle,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.yearTodayStyle};
    /**
     * Seven framework attributes fill indices 0 to 6, from textAppearance to checkable. After
     * them, closeIcon is the only id taken from the imported R; every other entry is from the
     * app's R class.
     */
    public static final int[] sFontFamily = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedIcon,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedIconEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedIconVisible,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipBackgroundColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipCornerRadius,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipEndPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipIcon,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipIconEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipIconSize,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipIconVisible,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipMinHeight,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipMinTouchTargetSize,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipStartPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipStrokeColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipStrokeWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.chipSurfaceColor,
            R.attr.closeIcon,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconEndPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconSize,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconStartPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.closeIconVisible,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.ensureMinTouchTargetSize,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.hideMotionSpec,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.iconEndPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.iconStartPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.rippleColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.showMotionSpec,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.textEndPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.textStartPadding};
    /**
     * Static initializers run in textual order, so the arrays declared below this line are still
     * unassigned while this instance is constructed. The constructor must not read them.
     */
    public static final CoreUtilsLibraryParts INSTANCE = new CoreUtilsLibraryParts();
    /**
     * Two entries: clockFaceBackgroundColor at 0 and clockNumberTextColor at 1.
     */
    public static final int[] sHistoricalCalendarAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.clockFaceBackgroundColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.clockNumberTextColor};
    /**
     * Three entries: clockHandColor, materialCircleRadius and selectorSize. materialCircleRadius
     * is also the only entry of sNavAnimAttrs1.
     */
    public static final int[] sMegaMapAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.clockHandColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.materialCircleRadius,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.selectorSize};
    /**
     * behavior_autoHide is index 0 here and is also the single entry of
     * sBuiltinLinearLayoutManagerOverflowAttrs, so a reader of either array finds it at 0.
     */
    public static final int[] sNavAnimAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_autoHide,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_autoShrink};
    /**
     * Both ids come from the imported R: keylines at 0 and statusBarBackground at 1.
     */
    public static final int[] sCoordinatorLayoutAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] sBuiltinLinearLayoutManagerOverflowAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_autoHide};
    /**
     * The framework foreground and foregroundGravity sit at 0 and 1, then foregroundInsidePadding
     * from the app's R class at 2.
     */
    public static final int[] sAppCompatFrameLayoutAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.foregroundInsidePadding};
    /**
     * Indices 0 to 5 are framework attributes, from background to checkable. After that, ids
     * switch between the imported R (backgroundTint, backgroundTintMode, elevation, icon,
     * iconTint, iconTintMode) and the app's R class.
     */
    public static final int[] sAppCompatAutoCompleteTextViewAttrs1 = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight,
            android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint,
            R.attr.backgroundTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerRadius,
            R.attr.elevation, R.attr.icon,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.iconGravity,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.iconPadding,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.iconSize, R.attr.iconTint,
            R.attr.iconTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.rippleColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.strokeColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.strokeWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.toggleCheckedStateOnClick};
    /**
     * Three entries: checkedButton, selectionRequired and singleSelection, in that order.
     */
    public static final int[] THEME_ATTRS = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedButton,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.selectionRequired,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.singleSelection};
    /**
     * The four framework inset attributes come first at 0 to 3, followed by six item attributes
     * from the app's R class at 4 to 9.
     */
    public static final int[] sCalendarItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop,
            android.R.attr.insetBottom,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemFillColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemShapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemShapeAppearanceOverlay,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemStrokeColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemStrokeWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.itemTextColor};
    /**
     * Indices 1 and 2 both carry lineHeight, the first from android.R and the second from the
     * imported R, so each has its own slot.
     */
    public static final int[] sAppCompatTextHelperAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    /**
     * materialCircleRadius alone, the same id that sits at index 1 of sMegaMapAttrs.
     */
    public static final int[] sNavAnimAttrs1 = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.materialCircleRadius};
    /**
     * One entry, behavior_overlapTop, read at index 0.
     */
    public static final int[] sNavAnimAttrs2 = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.behavior_overlapTop};
    /**
     * Ten entries: the five cornerFamily attributes at 0 to 4, then the five cornerSize attributes
     * at 5 to 9. Each group runs general, bottom-left, bottom-right, top-left, top-right.
     */
    public static final int[] sBuiltinWebViewAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerFamily,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerFamilyBottomLeft,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerFamilyBottomRight,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerFamilyTopLeft,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerFamilyTopRight,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerSize,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerSizeBottomLeft,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerSizeBottomRight,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerSizeTopLeft,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.cornerSizeTopRight};
    /**
     * Ten entries. backgroundTint, backgroundTintMode and elevation at 4 to 6 come from the
     * imported R, and maxWidth at 0 from android.R.
     */
    public static final int[] sSnackbarAttrs = {android.R.attr.maxWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.actionTextColorAlpha,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.animationMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.backgroundOverlayColorAlpha,
            R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.maxActionInlineWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay};
    /**
     * Sixteen entries: twelve framework text attributes at 0 to 11, then four from the imported R
     * at 12 to 15. fontFamily appears twice, at 10 from android.R and at 12 from the imported R.
     */
    public static final int[] sSnackBreakAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings,
            R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] sBuiltinBottomSheetBehaviorAttrs1 = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The framework attributes from enabled to minEms fill indices 0 to 6. Every later entry, from
     * boxBackgroundColor on, comes from the app's R class.
     */
    public static final int[] sZFormatAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth,
            android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxBackgroundColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxBackgroundMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxCollapsedPaddingTop,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxCornerRadiusBottomEnd,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxCornerRadiusBottomStart,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxCornerRadiusTopEnd,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxCornerRadiusTopStart,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxStrokeColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxStrokeErrorColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxStrokeWidth,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.boxStrokeWidthFocused,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterMaxLength,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterOverflowTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterOverflowTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.counterTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconCheckable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconContentDescription,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconDrawable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.endIconTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorContentDescription,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorIconDrawable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorIconTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.expandedHintEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.helperText,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.helperTextEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.helperTextTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.helperTextTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.hintAnimationEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.hintEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.hintTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.hintTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.passwordToggleContentDescription,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.passwordToggleDrawable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.passwordToggleEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.passwordToggleTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.passwordToggleTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.placeholderText,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.placeholderTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.placeholderTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.prefixText,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.prefixTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.prefixTextColor,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startIconCheckable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startIconContentDescription,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startIconDrawable,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.startIconTintMode,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.suffixText,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.suffixTextAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.suffixTextColor};
    /**
     * The framework textAppearance at 0, then enforceMaterialTheme and enforceTextAppearance at 1
     * and 2.
     */
    public static final int[] sThemeEnforcementAttrs = {android.R.attr.textAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.enforceMaterialTheme,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.enforceTextAppearance};
    /**
     * Eleven entries. button at 0 is from android.R, buttonCompat at 1 and buttonTint at 5 are
     * from the imported R, and the rest are from the app's R class.
     */
    public static final int[] sAppCompatButtonAttrs = {android.R.attr.button, R.attr.buttonCompat,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.buttonIcon,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.buttonIconTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.buttonIconTintMode,
            R.attr.buttonTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.centerIfNoTextEnabled,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.checkedState,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorAccessibilityLabel,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.errorShown,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.useMaterialThemeColors};
    /**
     * Two ids repeated from sAppCompatButtonAttrs: buttonTint from the imported R at 0 and
     * useMaterialThemeColors at 1.
     */
    public static final int[] sAppCompatButtonAttrs1 = {R.attr.buttonTint,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.useMaterialThemeColors};
    /**
     * Holds shapeAppearance at 0 and shapeAppearanceOverlay at 1, the same adjacent pair that
     * several larger arrays above also list.
     */
    public static final int[] sShapeableAttrs = {com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearance,
            com.fenvavik.travelplanner.roadtrippers.smarttrip.gps.livemap.location.R.attr.shapeAppearanceOverlay};
    /**
     * letterSpacing from android.R at 0, then the two lineHeight ids at 1 and 2 laid out as in
     * sAppCompatTextHelperAttrs.
     */
    public static final int[] sAppCompatTextHelperAttrs1 = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    /**
     * Seven entries: the framework layout_gravity at 0, then six layout attributes from the
     * imported R at 1 to 6.
     */
    public static final int[] sCoordinatorLayoutParamsAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity,
            R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    /**
     * Puts the value into the bundle under the "value" key, as a double, a long
     * or, for any other type, its string form.
     **/
    public static void putValue(Bundle bundle, Object value) {
        // Only Double and Long keep a numeric form. Integer, Float and every other type become
        // strings, so Integer 5 is stored as "5". A null value fails at toString.
        if (value instanceof Double) {
            // The instanceof test above makes the cast succeed, and the Double is unboxed because
            // putDouble takes a primitive double.
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            // All three branches write the key "value", so a later call replaces the earlier entry
            // even when its type differs. For example, Integer 5 and then Double 2.5 leave a
            // double 2.5.
            bundle.putString("value", value.toString());
        }
    }

    /**
     * Wraps the continuation [cont] in an [OutcomeReceiverWrapper].
     *
     * @param cont The underlying continuation.
     */
    public static final OutcomeReceiverWrapper createWrapper(final ResumableContinuation cont) {
        // Only constructs the wrapper; cont is neither resumed nor null-checked here.
        return new OutcomeReceiverWrapper<>(cont);
    }

    /**
     * Starts a coroutine running the block in the given scope and returns it.
     */
    public static LazyCoroutine startCoroutine(ScopeImpl scope, BinaryBlock block) {
        // The empty context is the added part of the merge, so unlike launchCoroutineIn nothing
        // beyond the scope's own elements is supplied.
        EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
        ExecutionContext handle = ContextHelper.foldCopies(scope.getCoroutineContext(), empty, true);
        // DEFAULT is the only dispatcher this method ever adds.
        SchedulerDispatcher dispatcher = CoroutineScopeHelper.DEFAULT;
        // Fall back to the default dispatcher when the context has no interceptor
        if (handle != dispatcher && handle.get(Interception.Key.INSTANCE) == null) {
            // A scope context holding only a job has no interceptor, so DEFAULT is added. A
            // context that already carries a dispatcher keeps it, and a merged context that is
            // DEFAULT itself is used unchanged.
            handle = handle.plus(dispatcher);
        }

        LazyCoroutine coroutine = new LazyCoroutine<>(handle, true);
        // The coroutine is passed as both the receiver and the completion of the block. Start mode
        // 1 is fixed here, unlike launchCoroutineIn, which takes the mode from its flags.
        coroutine.start(1, coroutine, block);
        return coroutine;
    }

    /**
     * Cancels the job held in the context, if there is one. A context without a job is left alone
     * and no error is raised.
     */
    public static final void cancelJob(ExecutionContext context, CancellationException cause) {
        int keyMarker = JobHandle.KEY_MARKER;
        JobHandle job = (JobHandle) context.get(JobHandle.Key.INSTANCE);
        if (job != null) {
            // cause is passed as it is, so a null cause reaches cancel unchanged.
            job.cancel(cause);
        }

    }

    /**
     * Throws only when expression is false, with errorMessage as the detail message; a null
     * errorMessage gives an exception whose message is null.
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Zero passes. Only negative counts throw, and the exception carries no message.
     */
    public static void checkNonNegative(int count) {
        if (count < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Works like checkArgument but throws NullPointerException carrying message as given. The
     * object is not returned, so callers keep using their own reference.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Zero and negative values are rejected. For 0 the message reads "Expected positive
     * parallelism level, but got 0".
     */
    public static final void requirePositiveParallelism(int $this$requirePositiveParallelism) {
        // The test is >= 1, so 1 is the smallest accepted level.
        boolean positive = $this$requirePositiveParallelism >= 1;
        if (!positive) {
            // For example, -3 gives "Expected positive parallelism level, but got -3".
            String message = "Expected positive parallelism level, but got " + $this$requirePositiveParallelism;
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * The exception is checked for null before wrapping, so a Failure built here never holds null.
     */
    public static final Outcome.Failure failure(Throwable exception) {
        // checkNotNullParameter names "exception" in its error, so a null argument is reported
        // under that parameter name.
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A Failure built here is the kind throwOnFailure recognizes and rethrows.
        return new Outcome.Failure(exception);
    }

    /**
     * Delivers an unhandled coroutine exception to every registered handler, then always to the
     * current thread's uncaught-exception handler. A handler that throws does not stop the loop;
     * the remaining handlers still run.
     */
    public static final void handleCoroutineException(ExecutionContext context, Throwable exception) {
        // The cast treats HandlerRegistry.handlers as a list of ExceptionHandler, and the handlers
        // are called in list order.
        Iterator<ExceptionHandler> iterator = ((List<ExceptionHandler>) HandlerRegistry.handlers).iterator();

        while (iterator.hasNext()) {
            ExceptionHandler handler = iterator.next();

            // Assigned only in the catch below; a handler that returns normally continues before
            // this is read.
            Throwable reported;
            try {
                // Every handler gets the same context and exception objects. A handler that adds
                // suppressed entries to the exception therefore changes what later handlers and
                // the final report see.
                handler.handleException(context, exception);
                // A handler that returns normally moves straight on to the next one. Only a
                // throwing handler reaches the report below.
                continue;
            } catch (Throwable handlerError) {
                // If the handler rethrew the very same exception, it is reported as it is.
                // Otherwise the handler's own error is wrapped and the original is attached as
                // suppressed, so neither one is lost.
                if (exception == handlerError) {
                    reported = exception;
                } else {
                    // A handler that throws IllegalStateException while handling an IOException
                    // produces a RuntimeException. Its cause is the IllegalStateException, and its
                    // suppressed list holds the IOException.
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                    RuntimeHelpers.addSuppressed(reported, exception);
                }
            }

            // This report happens once per failing handler. With two throwing handlers, the
            // uncaught handler is called twice before the final call below.
            Thread thread = Thread.currentThread();
            // The handler is looked up again for each report, so one replaced while the loop runs
            // is used from then on. For a live thread with no handler of its own, this returns its
            // ThreadGroup, so the call below always has a target.
            UncaughtExceptionHandler handler1 = thread.getUncaughtExceptionHandler();
            // Nothing catches a throw from the uncaught handler here, so if it throws, the
            // remaining handlers and the final report are skipped.
            handler1.uncaughtException(thread, reported);
        }

        // Attaching the context diagnostic is best effort. A failure while adding it must not
        // prevent the final report.
        try {
            // The diagnostic is attached only after every handler has run. Handlers see the
            // exception without it, while the final report below carries it.
            RuntimeHelpers.addSuppressed(exception, new ContextDiagnostic(context));
        } catch (Throwable ignored) {
        }

        // This is reached even when no handlers are registered, so the exception is always
        // reported at least once.
        Thread thread = Thread.currentThread();
        UncaughtExceptionHandler handler1 = thread.getUncaughtExceptionHandler();
        // Only this call is certain to receive the original exception object; the per-handler
        // reports above may carry a wrapper instead.
        handler1.uncaughtException(thread, exception);
    }

    /**
     * True only for content-scheme URIs whose authority is the MediaStore one. A null URI gives
     * false instead of throwing.
     */
    public static boolean isMediaContentUri(Uri uri) {
        // A file-scheme URI fails the scheme check, and a content URI served by another provider
        // fails the authority check. Both comparisons call equals on the constant, so a null
        // scheme or authority also gives false.
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    // Bit 1 of start selects the empty context, bit 2 selects start mode 1.
    public static void launchCoroutineIn(ScopeOwner scope, CoroutineBody context1, BinaryBlock block, int
            start) {
        ExecutionContext addedContext = context1;
        // When bit 1 is set, context1 is dropped entirely rather than merged with the empty
        // context.
        if ((start & 1) != 0) {
            addedContext = EmptyExecutionContext.INSTANCE;
        }

        // Bits other than 1 and 2 are ignored, so start = 4 behaves like 0 and start = 6 like 2.
        // start = 1 gives the empty context with mode 0, and start = 2 gives context1 with mode 1.
        int startMode = 0;
        if ((start & 2) != 0) {
            startMode = 1;
        }

        // The context is merged the same way as in startCoroutine: the scope's context is folded
        // with the added one, and the default dispatcher is added when there is no interceptor.
        // For example, start = 3 gives the empty context and start mode 1, while start = 0 gives
        // context1 and mode 0.
        ExecutionContext context = ContextHelper.foldCopies(scope.getCoroutineContext(), addedContext, true);
        SchedulerDispatcher dispatcher = CoroutineScopeHelper.DEFAULT;
        if (context != dispatcher && context.get(Interception.Key.INSTANCE) == null) {
            context = context.plus(dispatcher);
        }

        BaseCoroutine<UnitValue> coroutine = startMode == 2 ? (BaseCoroutine<UnitValue>) (new LazyLaunchCoroutine(context, block)) : (BaseCoroutine<UnitValue>) (new LaunchCoroutine(context, true));
        // Nothing is returned, so unlike startCoroutine the caller keeps no handle on the launched
        // coroutine.
        coroutine.start(startMode, coroutine, block);
    }

    /**
     * Alternates characters, starting with first. first must be the same length as second or
     * exactly one longer. For example, "ace" and "bd" give "abcde", and two empty strings give "".
     */
    public static String interleave(String first, String second) {
        int lengthDiff = first.length() - second.length();
        // A shorter first would drop the last characters of second. A lead of two or more would
        // leave two characters of first side by side.
        if (lengthDiff < 0 || lengthDiff > 1) {
            // The message does not say which length was wrong: "ab" with "abcd" and "abc" with "a"
            // both end here.
            throw new IllegalArgumentException("Invalid input received");
        }
        // The capacity equals the exact output length, so the builder never has to grow.
        StringBuilder output = new StringBuilder(first.length() + second.length());
        // Looping over first, which is never shorter than second, reaches every character of both.
        for (int i = 0; i < first.length(); i++) {
            output.append(first.charAt(i));
            // False only on the final pass when first is one longer: for "ace" and "bd", i = 2
            // appends just 'e'.
            if (second.length() > i) {
                output.append(second.charAt(i));
            }
        }
        return output.toString();
    }


    /**
     * The builder is new on every call, so values a block set in an earlier call never carry over.
     */
    public static final NavigationOptions buildConfig(UnaryBlock block) {
        NavigationOptionsBuilder builder = new NavigationOptionsBuilder();
        // The block has to run before the fields are read, because the block is what fills the
        // builder.
        block.invoke(builder);
        // The four animations are taken from builder.builder, the nested builder, so only values
        // the block placed there reach the result.
        NavigationOptions.Builder optionsBuilder = builder.builder;
        boolean launchSingleTop = builder.launchSingleTop;
        // popUpToId and the two flags are copied as the block left them; a block that sets none of
        // them passes on the builder's own initial values.
        int popUpToId = builder.popUpToId;
        boolean popUpToSaveState = builder.popUpToSaveState;
        // The second and fourth arguments are always false, whatever the block set. Only
        // launchSingleTop, popUpToId, popUpToSaveState and the four animations come from the
        // builder.
        return new NavigationOptions(
                launchSingleTop, false, popUpToId, false,
                popUpToSaveState, optionsBuilder.enterAnim, optionsBuilder.exitAnim, optionsBuilder.popEnterAnim, optionsBuilder.popExitAnim);
    }

    /**
     * Reads until read returns -1 and leaves the reader open. An empty reader gives "".
     */
    public static final String readAll(BufferedReader reader) throws IOException {
        // StringWriter keeps all text in memory, so the whole content of the reader ends up in one
        // String.
        StringWriter buffer = new StringWriter();
        // Reads in chunks of 8 * 1024 chars. A read that returns 0 chars simply loops again.
        char[] charBuffer = new char[8 * 1024];
        // The first read is done before the loop, so an empty reader that returns -1 at once never
        // enters it.
        int readChars = reader.read(charBuffer);
        while (readChars >= 0) {
            // Only the readChars characters just read are copied; the rest of charBuffer may still
            // hold characters from an earlier, longer read.
            buffer.write(charBuffer, 0, readChars);
            readChars = reader.read(charBuffer);
        }

        String string = buffer.toString();
        // StringWriter.toString does not return null, so this check passes and backs the non-null
        // return.
        Intrinsics.checkNotNullExpressionValue(string, "buffer.toString()");
        return string;
    }

    /**
     * Any value that is not a Failure, including null, passes through with no effect. A Failure
     * throws its stored exception exactly as it is, checked exceptions included.
     */
    public static final void throwOnFailure(Object $this$throwOnFailure) {
        // The try exists so the throw below goes through sneakyThrow, which lets a checked
        // exception leave a method that declares none.
        try {
            if ($this$throwOnFailure instanceof Outcome.Failure) {
                // The stored exception is thrown as it is, with no wrapping, and goes straight to
                // the catch below.
                throw ((Outcome.Failure) $this$throwOnFailure).exception;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement never completes; it only marks
            // the end of this path for the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A new wrapper is made on every call, so the same receiver wrapped twice gives two separate
     * wrapper objects.
     */
    public static final ValueSourceWrapper wrapReceiver(ValueSource receiver) {
        // receiver must be non-null, and the check runs before it is wrapped.
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        return new ValueSourceWrapper(receiver);
    }

    // Runs the block in the caller's context combined with the given one and returns its result,
    // or the suspended marker when the block continues on another dispatcher.
    public static final Object withContextSuspend(CoroutineBody context, BinaryBlock block, ResultContinuation uCont) {
        // Every throwable, checked or not, leaves this method through sneakyThrow unchanged, so
        // callers see the original exception type rather than a wrapper.
        try {
            // uCont supplies the caller's context, which is the base of the merge below.
            ResultContinuation $this$withContext = uCont;
            ExecutionContext countOrElement = $this$withContext.getContext();
            Boolean hasCopyable = false;
            ExecutionContext newContext;
            // hasCopyable is always false here, so the plain plus is used unless the given context
            // is a ContinuationMarker, in which case foldCopies merges the two instead.
            if (!hasCopyable && !(context instanceof ContinuationMarker)) {
                newContext = countOrElement.plus(context);
            } else {
                newContext = ContextHelper.foldCopies(countOrElement, context, false);
            }

            // If the combined context holds a job that is no longer active, the call throws that
            // job's cancellation exception before the block ever starts.
            JobHandle job = (JobHandle) newContext.get(JobHandle.Key.INSTANCE);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            } else if (newContext == countOrElement) {
                // Reached when the merge gave back the caller's context object itself. The test is
                // by reference, so an equal but distinct context goes to the branches below. Here
                // the block is started through startUndispatched, and no thread-context switch is
                // made.
                ScopedCoroutine coroutine = new ScopedCoroutine<>($this$withContext, newContext);
                return ColorConstants.startUndispatched(coroutine, coroutine, block);
            } else {
                Interception.Key key = Interception.Key.INSTANCE;
                // The interceptor differs, so the block has to be dispatched. This is the only
                // path that can return the suspended marker instead of a value.
                if (!Intrinsics.areEqual(newContext.get(key), countOrElement.get(key))) {
                    // The wrapper is passed as both the receiver and the completion of the block,
                    // and its state is what is read back below.
                    CancellableSuspend cancellableSuspend = new CancellableSuspend<>($this$withContext, newContext);
                    try {
                        // The block is created unintercepted, then intercepted, then resumed with
                        // Unit through the new context's interceptor.
                        DispatchHelpers.resumeCancellable(RuntimeHelpers.intercepted(RuntimeHelpers.createUnintercepted(cancellableSuspend, cancellableSuspend, block)), UnitValue.INSTANCE, null);
                    } catch (Throwable e) {
                        // If starting the dispatch throws, the failure is first recorded in the
                        // wrapper and then rethrown to this caller.
                        cancellableSuspend.resumeWith(failure(e));
                        // The same throwable e leaves here, and the outer catch passes it on
                        // through sneakyThrow.
                        throw e;
                    }
                    // Decide between suspending (0 -> 1) and an already resumed result (2)
                    int suspended = 0;
                    AtomicIntegerFieldUpdater decision = CancellableSuspend.DECISION;
                    // If the value already reads 2, the loop breaks with suspended still 0, and
                    // the stored state is read below. If it reads 0, compareAndSet moves it to 1,
                    // and the suspended marker is returned.
                    while (true) {
                        // Reading 1 here would mean a second attempt to suspend, which is
                        // rejected. The loop repeats only when the compare-and-set fails because
                        // the value changed between the get and the set.
                        int current = decision.get(cancellableSuspend);
                        if (current != 0) {
                            if (current != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            break;
                        }
                        if (CancellableSuspend.DECISION.compareAndSet(cancellableSuspend, 0, 1)) {
                            suspended = 1;
                            break;
                        }
                    }
                    // After winning 0 -> 1, the result is delivered later by resuming uCont. The
                    // caller must treat the returned marker as "not finished yet".
                    if (suspended != 0) {
                        return SuspendState.COROUTINE_SUSPENDED;
                    }
                    // The result arrived before this side could suspend. The stored state is
                    // unwrapped, and its cause is thrown if it is a failure; otherwise it is
                    // returned directly.
                    Object state = DispatchHelpers.unboxState(cancellableSuspend.getState());
                    if (state instanceof CompletedFailure) {
                        throw ((CompletedFailure) state).cause;
                    }
                    return state;
                }

                // The interceptor is the same but other elements differ. The block still runs
                // undispatched on this thread, with the thread context switched to the new one for
                // the duration.
                ThreadContextCoroutine coroutine = new ThreadContextCoroutine<>($this$withContext, newContext);
                // The thread-context switch and the restore below both use coroutine.context, so
                // the same object is passed to each.
                ExecutionContext threadContext = coroutine.context;
                // The returned old value is kept because restoreThreadContext needs it to put the
                // thread's previous state back.
                Object oldValue = ThreadContexts.updateThreadContext(threadContext, null);

                Object result;
                try {
                    // startUndispatched receives the coroutine twice, as receiver and completion,
                    // just as in the same-context branch above.
                    result = ColorConstants.startUndispatched(coroutine, coroutine, block);
                } finally {
                    // Inside finally, so the previous thread context is restored even when the
                    // block throws.
                    ThreadContexts.restoreThreadContext(threadContext, oldValue);
                }

                // The block's result is returned only after the thread context has been restored.
                return result;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A missing key or a stored null returns defaultValue, and that default is returned without
     * the type check.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class clazz, Object defaultValue) {
        // Bundle.get gives null both for a missing key and for a key stored with null, so this
        // method cannot tell the two apart.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }

        // Subclasses of clazz count as a match. A stored Integer when Long is expected throws, and
        // the message names the key, the expected class and the actual class.
        if (!clazz.isAssignableFrom(value.getClass())) {
            // For example, key "count" holding Integer 5 with clazz Long.class gives "Invalid
            // conditional user property field type. 'count' expected [java.lang.Long] but was
            // [java.lang.Integer]".
            throw new IllegalStateException(
                    String.format(
                            "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            key, clazz.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        // The value is returned as Object; a caller's cast to clazz cannot fail after the check
        // above.
        return value;
    }

    /**
     * Renders the bytes in escaped-literal form. Common control characters, both quotes and the
     * backslash get named escapes, printable ASCII is copied as it is, and every other byte
     * becomes a three-digit octal escape. The output is plain ASCII.
     */
    public static String asUtf8ByteString(ByteSequence input) {
        // The capacity is the byte count. Escaped bytes make the string longer than that, and the
        // builder grows as needed.
        StringBuilder builder = new StringBuilder(input.size());
        // The length comes from input.size() and each byte from byteAt, so no byte array is built
        // here.
        for (int i = 0; i < input.size(); i++) {
            // Bytes above 0x7F arrive negative after promotion: 0xC3 becomes -61, matches no case
            // and reaches default.
            int b = (int) input.byteAt(i);  // using int does byte - int promotion
            switch (b) {
                // NB: use octal escapes for all other control characters
                case '\n':
                    // Each literal writes two output characters, so the byte 0x0A becomes a
                    // backslash followed by n.
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                // 0x0B and 0x07 are matched by number because Java has no \v or \a character
                // escape.
                case 0x0B:
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\\':
                    // The backslash itself is doubled, so every backslash in the output begins an
                    // escape.
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // 0x20 through 0x7E is printable ASCII. 0x7F and any byte below 0x20 without a
                    // named escape above take the octal form.
                    if (b >= 0x20 && b <= 0x7E) {
                        // Here b is between 0x20 and 0x7E, so the char cast gives the same ASCII
                        // character.
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // There are always exactly three octal digits, so a digit that follows in
                        // the input is never read as part of the escape. The masks keep only the
                        // low eight bits of a sign-extended value: -1 (byte 0xFF) gives \377, and
                        // 0x01 gives \001.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        // 0xC3 arrives as -61, and (b >>> 6) & 3 is 3, (b >>> 3) & 7 is 0 and b &
                        // 7 is 3, giving \303. 0x7F gives \177, 0x00 gives \000 and 0x1F gives
                        // \037.
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Records a billing failure. The response code and debug message of billingResult, plus
     * reason, go into a nested ResultInfo, and the entry carries that and operationType. Both
     * builders are new on each call.
     */
    public static FailureLogEntry buildProto(int reason, int operationType, BillingResult billingResult) {
        MessageBuilder entry = FailureLogEntry.newBuilder();
        MessageBuilder details = ResultInfo.newBuilder();
        // billingResult is dereferenced here, before any builder write, so a null one throws
        // NullPointerException with nothing built.
        int responseCode = billingResult.getResponseCode();
        // copyOnWrite is called before every write to the builder's instance. Keep that pairing
        // for any field added here.
        details.copyOnWrite();
        ResultInfo.setResponseCode((ResultInfo) details.instance, responseCode);
        String debugMessage = billingResult.getDebugMessage();
        details.copyOnWrite();
        ResultInfo.setDebugMessage((ResultInfo) details.instance, debugMessage);
        details.copyOnWrite();
        ResultInfo.setReason((ResultInfo) details.instance, reason);
        entry.copyOnWrite();
        // The nested result info is built first and then attached to the entry as a finished
        // message.
        FailureLogEntry.setResultInfo((FailureLogEntry) entry.instance, (ResultInfo) details.build());
        entry.copyOnWrite();
        FailureLogEntry.setOperationType((FailureLogEntry) entry.instance, operationType);
        return (FailureLogEntry) entry.build();
    }

    /**
     * A new builder is made on each call. Unlike buildProto, no BillingResult is read and no
     * nested ResultInfo is attached.
     */
    public static SuccessLogEntry buildCountProto(int operationType) {
        MessageBuilder builder = SuccessLogEntry.newBuilder();
        builder.copyOnWrite();
        // Only the operation type is set on a success entry.
        SuccessLogEntry.setOperationType((SuccessLogEntry) builder.instance, operationType);
        return (SuccessLogEntry) builder.build();
    }

    /**
     * Each call builds a new FrameworkOpenHelper; INSTANCE keeps no reference to it.
     */
    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        // The configuration fields are passed through unchanged, in the order context, name,
        // callback, no-backup flag, data-loss flag.
        return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    /**
     * With no comparator given, the map orders keys by their natural ordering, so keys must be
     * mutually Comparable. ConcurrentSkipListMap also rejects null keys and values.
     */
    @Override
    public Object construct() {
        // Returns a new empty map on every call, so callers never share an instance. The map is
        // sorted and supports concurrent access.
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object get() {
        List registered = SupplierRegistry.suppliers;
        // The flag value is read again on each call; nothing is cached here.
        return FlagProvider.INSTANCE.flags().flagValue();
    }

    /**
     * Only checks frame for null; it has no other effect.
     */
    public static final void checkFrame(ResultContinuation frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * "a" and a separately built String "a" are distinct references, so the check goes on to
     * equals, which returns true. "5" against Integer 5 reaches equals and gives false.
     */
    public static boolean equalsNullable(String expected, Object actual) {
        // The same reference, including both null, counts as equal. A null expected with a
        // non-null actual does not. Otherwise String.equals decides, so an actual that is not a
        // String is never equal.
        if (expected != actual) {
            if (expected == null) return false;
            return expected.equals(actual);
        }
        return true;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable escapes without a
        // checked-exception declaration. The method never returns; its RuntimeException return
        // type only lets callers write "throw sneakyThrow(e)" to end the control flow.
        throw (T) thrown;
    }
}
