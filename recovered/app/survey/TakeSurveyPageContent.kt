/*
 * Builds the take-survey screen as a callable composable body. It observes the view model's events
 * as UI state and remembers a nullable message that overrides that state. It also registers an
 * activity-result launcher against the nearest ActivityResultRegistryOwner. Inside a full-size box
 * it shows one of several things: the message, a loading title, an error with retry, a start
 * button that launches SurveyActivity, or a thank-you text with a dismissable dialog. Remembered
 * slots depend on every start and end group call staying balanced in the same order on each
 * composition.
 */
package app.survey

import activitycompose.ActivityResultLauncherHolder
import activitycompose.ActivityResultLocals
import activitycompose.LauncherRegistration
import activitycompose.ManagedActivityResultLauncher
import activitycompose.RandomKeyFactory
import activityresult.ActivityResultRegistryOwner
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.layout.SizeKt
import callbacks.SurveyResultCallback
import com.ixvadex.abc.features.survey.CancelSurveyAction
import com.ixvadex.abc.features.survey.SurveyActivity
import common.StateCallback
import compose.ComposeUiNode
import compose.StringResources
import contracts.StartActivityForResult
import coroutines.CoroutineScope
import layout.BoxKt
import livedata.LiveDataAdapter
import platform.AndroidCompositionLocals
import runtime.Applier
import runtime.Composer
import runtime.DisposableEffectImpl
import runtime.Effects
import runtime.MutableState
import runtime.StructuralEqualityPolicy
import saveable.RememberSaveable
import snapshots.SnapshotStates
import ui.Alignment
import ui.ComposedModifier
import updater.Updater
import utils.CompositeKeys

/**
 * The instance is itself the composable body, invoked with a composer and a changed bitmask.
 */
class TakeSurveyPageContent(
	val viewModel: TakeSurveyViewModel,
	onDone: CancelSurveyAction,
) : (Composer, Int) -> Unit {
	/**
	 * Stores the CancelSurveyAction as a plain function so it can be compared and passed as the
	 * dismiss target. It is cast back to CancelSurveyAction further down.
	 */
	val onDone: () -> Unit = onDone

	override fun invoke(composer: Composer, changed: Int) {
		// The whole body is skipped only when the masked flags equal 2 and the composer allows
		// skipping. For example, changed = 2 while skipping jumps to the group end, and changed =
		// 0 always recomposes.
		if ((changed and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val events = viewModel.events
			// The current LiveData value is the initial state, so the first frame does not wait
			// for an emission.
			val uiState = LiveDataAdapter.observeAsState(events, events.value, composer, 8)
			val localContext = AndroidCompositionLocals.LocalContext
			val context = composer.consume(localContext) as Context
			val errorMessage = StringResources.stringResource(2131952392, composer)
			val genericResponseMessage = StringResources.stringResource(2131952392, composer)
			// The message state is created once per call site and kept across recompositions. It
			// starts as null, which means "no override".
			composer.startReplaceGroup(-904542061)
			var rememberedMessage = composer.rememberedValue()
			val empty = Composer.Empty
			val policy = StructuralEqualityPolicy
			if (rememberedMessage === empty) {
				rememberedMessage = SnapshotStates.mutableStateOf(null, policy)
				composer.updateRememberedValue(rememberedMessage)
			}
			@Suppress("UNCHECKED_CAST")
			val messageState = rememberedMessage as MutableState<String?>
			composer.endReplaceGroup()
			val contract = StartActivityForResult()
			// The result callback is given the view model, both strings and messageState, so a
			// finished survey can report back through it.
			val launchSurvey = SurveyResultCallback(viewModel, errorMessage, genericResponseMessage, messageState, 1)
			composer.startReplaceableGroup(-1408504823)
			// rememberUpdatedState lets the long-lived launcher read the newest contract and
			// callback without being rebuilt.
			val currentContract = SnapshotStates.rememberUpdatedState(contract, composer)
			val currentOnResult = SnapshotStates.rememberUpdatedState(launchSurvey, composer)
			// The key comes from rememberSaveable, so the same registry key is restored when saved
			// state is restored.
			val key = RememberSaveable.rememberSaveable(arrayOf<Any?>(), null, RandomKeyFactory.instance, composer, 3072, 6) as String
			val localRegistryOwner = ActivityResultLocals.localRegistryOwner
			composer.startReplaceableGroup(1418020823)
			// An owner provided through the composition local wins. The context chain is only
			// searched when none is provided.
			var registryOwner = composer.consume(localRegistryOwner) as ActivityResultRegistryOwner?
			if (registryOwner == null) {
				// Walk the wrapped contexts until one of them is a registry owner
				var candidate: Context? = composer.consume(localContext) as Context
				// For example, a wrapper around a wrapper around an owner Activity unwraps twice,
				// then breaks with that owner. A context that is not a ContextWrapper ends the
				// search with null.
				while (true) {
					if (candidate is ContextWrapper) {
						if (candidate !is ActivityResultRegistryOwner) {
							candidate = candidate.baseContext
							continue
						}
					} else {
						candidate = null
					}
					registryOwner = candidate as ActivityResultRegistryOwner?
					break
				}
			}
			composer.endReplaceableGroup()
			// Having no owner from either source is a hard failure, because the launcher cannot
			// register without a registry.
			if (registryOwner == null) {
				throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
			}
			val activityResultRegistry = registryOwner.activityResultRegistry
			composer.startReplaceableGroup(-1672765924)
			// The holder is remembered once and shared by the launcher and the registration. This
			// is how both refer to the same underlying launcher slot.
			var rememberedHolder = composer.rememberedValue()
			if (rememberedHolder === empty) {
				rememberedHolder = ActivityResultLauncherHolder<Any?>()
				composer.updateRememberedValue(rememberedHolder)
			}
			val holder = rememberedHolder as ActivityResultLauncherHolder<*>
			composer.endReplaceableGroup()
			composer.startReplaceableGroup(-1672765850)
			var rememberedLauncher = composer.rememberedValue()
			if (rememberedLauncher === empty) {
				rememberedLauncher = ManagedActivityResultLauncher(holder, currentContract)
				composer.updateRememberedValue(rememberedLauncher)
			}
			@Suppress("UNCHECKED_CAST")
			val launcher = rememberedLauncher as ManagedActivityResultLauncher<Intent, *>
			composer.endReplaceableGroup()
			composer.startReplaceableGroup(-1672765582)
			// The registration function is rebuilt when any of holder, registry, key, contract or
			// updated callback state compares as changed. Otherwise the remembered one is reused.
			val registrationChanged = composer.changed(holder) or composer.changed(activityResultRegistry) or
				composer.changed(key) or composer.changed(contract) or composer.changed(currentOnResult)
			var rememberedRegistration = composer.rememberedValue()
			if (registrationChanged || rememberedRegistration === empty) {
				rememberedRegistration = LauncherRegistration(holder, activityResultRegistry, key, contract, currentOnResult)
				composer.updateRememberedValue(rememberedRegistration)
			}
			@Suppress("UNCHECKED_CAST")
			val registration = rememberedRegistration as (Any?) -> Any?
			composer.endReplaceableGroup()
			val disposableEffectScope = Effects.disposableEffectScope
			val registryChanged = composer.changed(activityResultRegistry)
			// The disposable effect is replaced only when key, registry or contract changes. A
			// change to the holder or callback alone keeps the existing effect.
			val effectChanged = composer.changed(key) or registryChanged or composer.changed(contract)
			var rememberedEffect = composer.rememberedValue()
			if (effectChanged || rememberedEffect === empty) {
				rememberedEffect = DisposableEffectImpl(registration)
				composer.updateRememberedValue(rememberedEffect)
			}
			rememberedEffect as DisposableEffectImpl
			composer.endReplaceableGroup()
			// A box with a top-start alignment and no propagated minimum constraints fills the
			// available size. Its measure policy may be served from a cache.
			val fillModifier = SizeKt.FillWholeMaxSize
			val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
			val compositeKeyHash = composer.compoundKeyHash
			val localMap = composer.currentCompositionLocalMap
			val modifier = ComposedModifier.materializeModifier(composer, fillModifier)
			val nodeFactory = ComposeUiNode.Constructor
			// Node creation requires the expected applier type. Any other applier aborts through
			// Updater before a node is touched.
			if (composer.applier !is Applier<*>) {
				Updater.invalidApplier()
				throw NullPointerException()
			}
			// A new layout node is created while inserting. On recomposition the existing node is
			// reused.
			composer.startReusableNode()
			if (composer.inserting) {
				composer.createNode(nodeFactory)
			} else {
				composer.useNode()
			}
			Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
			Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
			val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
			// The composite key hash is written on first insertion, or when the remembered hash
			// differs from the current one.
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				CompositeKeys.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			Updater.set(composer, modifier, ComposeUiNode.SetModifier)
			// This outer group is closed at one of two points, depending on which branch below
			// runs, so that both paths end balanced.
			composer.startReplaceGroup(-2024439670)
			composer.startReplaceGroup(-1589325838)
			var rememberedShowDialog = composer.rememberedValue()
			if (rememberedShowDialog === empty) {
				// The dialog visibility starts true, so the dialog appears the first time a
				// ShowMessage state arrives.
				rememberedShowDialog = SnapshotStates.mutableStateOf(true, policy)
				composer.updateRememberedValue(rememberedShowDialog)
			}
			@Suppress("UNCHECKED_CAST")
			val showDialog = rememberedShowDialog as MutableState<Boolean>
			composer.endReplaceGroup()
			// Loading clears any override message, so a new load always shows the loading title
			// instead of an older message.
			if (uiState.value is TakeSurveyViewModel.UiState.Loading) {
				messageState.value = null
			}
			val message = messageState.value
			// When message is null this group is closed right away. In the other branch it is
			// closed together with the outer group.
			composer.startReplaceGroup(-1589316911)
			if (message == null) {
				composer.endReplaceGroup()
				val state = uiState.value
				if (state is TakeSurveyViewModel.UiState.Loading) {
					composer.startReplaceGroup(-1589310297)
					// A loading state shows the title section with default arguments.
					TitleSection(null, null, composer, 0, 3)
					composer.endReplaceGroup()
				} else if (state is TakeSurveyViewModel.UiState.ShowErrorWithRetry) {
					composer.startReplaceGroup(-1589307538)
					// The error state passes the state's own message and retry action to the
					// submit section.
					SubmitSection(state.message, null, state.retry, null, composer, 0, 10)
					composer.endReplaceGroup()
				} else if (state is TakeSurveyViewModel.UiState.Loaded) {
					composer.startReplaceGroup(-1589300137)
					SubmitSection(
						StringResources.stringResource(2131952391, composer),
						StringResources.stringResource(2131952397, composer),
						{
							// Clicking start passes the state's hash as the "hash" extra and
							// launches SurveyActivity through the registered launcher.
							val defaultCode = SurveyActivity.defaultCode
							val hash = state.hash
							val intent = Intent(context, SurveyActivity::class.java)
							intent.putExtra("hash", hash)
							launcher.launch(intent)
						},
						null,
						composer,
						0,
						8,
					)
					composer.endReplaceGroup()
				} else if (state is TakeSurveyViewModel.UiState.ShowMessage) {
					composer.startReplaceGroup(-2023290656)
					composer.startReplaceGroup(-1589286810)
					// The effect block is remembered once. Each new ShowMessage state key
					// relaunches it, which sets showDialog back to true.
					var rememberedEffectBlock = composer.rememberedValue()
					if (rememberedEffectBlock === empty) {
						// Shows the dialog again for every new message state
						val resetDialog: suspend CoroutineScope.() -> Unit = {
							showDialog.value = true
						}
						rememberedEffectBlock = resetDialog
						composer.updateRememberedValue(rememberedEffectBlock)
					}
					@Suppress("UNCHECKED_CAST")
					val effectBlock = rememberedEffectBlock as suspend CoroutineScope.() -> Unit
					composer.endReplaceGroup()
					Effects.launchedEffect(composer, state, effectBlock)
					SurveyText(StringResources.stringResource(2131952394, composer), null, composer, 0, 2)
					// The dialog stays hidden after dismissal until a different ShowMessage state
					// re-runs the effect.
					if (showDialog.value) {
						val dialogMessage = state.message
						composer.startReplaceGroup(-1589273932)
						val onDone = onDone
						val onDoneChanged = composer.changed(onDone)
						var rememberedDismiss = composer.rememberedValue()
						// The dismiss callback is rebuilt only when onDone changes. It combines
						// onDone with the showDialog state.
						if (onDoneChanged || rememberedDismiss === empty) {
							rememberedDismiss = StateCallback(onDone as CancelSurveyAction, showDialog, 1)
							composer.updateRememberedValue(rememberedDismiss)
						}
						@Suppress("UNCHECKED_CAST")
						val onDismiss = rememberedDismiss as () -> Unit
						composer.endReplaceGroup()
						MessageDialog(dialogMessage, onDismiss, composer, 0)
					}
					composer.endReplaceGroup()
				} else {
					// Any other state emits an empty group, so the group structure stays the same
					// for every branch.
					composer.startReplaceGroup(-2022602673)
					composer.endReplaceGroup()
				}
				composer.endReplaceGroup()
			} else {
				// A non-null override message replaces all state-driven content with plain text.
				SurveyText(message, null, composer, 0, 2)
				composer.endReplaceGroup()
				composer.endReplaceGroup()
			}
			// Closes the box node opened above. This runs on every non-skipped path.
			composer.endNode()
		}
	}
}
