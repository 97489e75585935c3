/*
 * Packs several two-argument functions into one Kotlin Lambda class, chosen by the kind fixed in
 * the constructor and exposed as shared constants. Kinds 0 to 6 take an accumulator and a context
 * element: they join text, merge contexts through combine, or return the accumulator or null.
 * Kinds 7, 8 and 10 configure a BRV BindingAdapter through setupAdapter, and kind 9 posts through
 * StickyBus. invoke casts its arguments to the types of the chosen kind, so other argument types
 * throw ClassCastException.
 */
package app.context;

import androidx.lifecycle.SharedLambda;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ActionLambda;
import app.listener.ConstantIntLambda;
import app.toolkit.StickyBus;

import com.drake.brv.BindingAdapter;
import com.hby.hby.R;

import java.lang.reflect.Modifier;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import upload.PopupManager;

import xyz.elvilor.androidutils.utils.IntervalUtils;

import xyz.dorvazo.hby.vm.model.IncidentModel;
import xyz.dorvazo.hby.vm.model.MessageModel;
import xyz.dorvazo.hby.vm.model.ReplyRespModel;

public final class ContextOperation extends Lambda implements Function2 {

	public final int kind;

	public static final ContextOperation JOIN_NAMES = new ContextOperation(0);
	public static final ContextOperation PLUS_CONTEXT = new ContextOperation(1);
	public static final ContextOperation KEEP_KEY = new ContextOperation(2);
	public static final ContextOperation FALSE_CHECK = new ContextOperation(3);
	public static final ContextOperation IDENTITY = new ContextOperation(4);
	public static final ContextOperation NO_OP_ACC = new ContextOperation(5);
	public static final ContextOperation CAST_CONTEXT = new ContextOperation(6);
	public static final ContextOperation SETUP_INCIDENT = new ContextOperation(7);
	public static final ContextOperation SETUP_REPLY = new ContextOperation(8);
	public static final ContextOperation SUBSCRIBE_TAG = new ContextOperation(9);
	public static final ContextOperation SETUP_MESSAGE = new ContextOperation(10);

	public ContextOperation(int kind) {
		// Arity 2 matches Function2.invoke.
		super(2);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object param1, Object param2) {
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		switch (kind) {
			case 0:
				{
					// Builds a comma list: folding elements A then B from "" gives "A", then "A,
					// B"; the empty check keeps a separator from leading the text.
					String acc = (String) param1;
					CoroutineContext.Element element = (CoroutineContext.Element) param2;
					Intrinsics.checkNotNullParameter(acc, "acc");
					Intrinsics.checkNotNullParameter(element, "element");
					return acc.length() == 0
							? element.toString()
							: acc + ", " + element;
				}
			case 1:
				{
					CoroutineContext acc = (CoroutineContext) param1;
					return combine((CoroutineContext.Element) param2, acc);
				}
			case 2:
				{
					CoroutineContext acc = (CoroutineContext) param1;
					// Kind 2 reaches the default branch of combine, which is a plain
					// acc.plus(element).
					return combine((CoroutineContext.Element) param2, acc);
				}
			case 3:
				{
					// Kinds 3 to 6 ignore the element; 3, 4 and 6 return the first argument
					// unchanged and 5 returns null.
					boolean booleanValue = (Boolean) param1;
					CoroutineContext.Element element = (CoroutineContext.Element) param2;
					return booleanValue;
				}
			case 4:
				{
					CoroutineContext.Element element = (CoroutineContext.Element) param2;
					return param1;
				}
			case 5:
				{
					CoroutineContext.Element element = (CoroutineContext.Element) param2;
					return null;
				}
			case 6:
				{
					Object ref = param1;
					CoroutineContext.Element element = (CoroutineContext.Element) param2;
					return ref;
				}
			case 7:
				setupAdapter((BindingAdapter) param1, (RecyclerView) param2);
				return unit;
			case 8:
				setupAdapter((BindingAdapter) param1, (RecyclerView) param2);
				return unit;
			case 9:
				{
					IntervalUtils.IntervalController subscriptionBuilder = (IntervalUtils.IntervalController) param1;
					((Number) param2).longValue();
					Intrinsics.checkNotNullParameter(
							subscriptionBuilder, "$this$subscribe");
					StickyBus.postStickyOrEmpty(false, "tagUserInstantData", subscriptionBuilder);
					return unit;
				}
			default:
				// Kind 10 and any other unlisted kind set up the MessageModel list.
				setupAdapter((BindingAdapter) param1, (RecyclerView) param2);
				return unit;
		}
	}

	/**
	 * For kind 1 this merges one element the way CoroutineContext.plus does: the element replaces
	 * any entry under its key, and a ContinuationInterceptor, if present, is kept at the outermost
	 * position of the chain.
	 */
	public final CoroutineContext combine(CoroutineContext.Element element, CoroutineContext acc) {
		CoroutineContext result;
		switch (kind) {
			case 1:
				{
					Intrinsics.checkNotNullParameter(acc, "acc");
					Intrinsics.checkNotNullParameter(element, "element");
					// Removing the key first lets the element replace an older entry instead of
					// appearing twice.
					CoroutineContext rest = acc.minusKey(element.getKey());
					EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
					// An identity comparison is enough because EmptyCoroutineContext is a
					// singleton object.
					if (rest == emptyContext) {
						result = element;
					} else {
						ContinuationInterceptor.Key nextKey = ContinuationInterceptor.Key;
						ContinuationInterceptor nextElement = (ContinuationInterceptor) rest.get(nextKey);
						if (nextElement == null) {
							result = new CombinedContext(rest, element);
						} else {
							// The element stored under nextKey is moved to the outermost position.
							CoroutineContext remainingRest = rest.minusKey(nextKey);
							// Example with job J, new element E and interceptor I: acc [J, I]
							// gives remainingRest J and result Combined(Combined(J, E), I), while
							// acc [I] alone gives Combined(E, I).
							result = remainingRest == emptyContext
									? new CombinedContext(element, nextElement)
									: new CombinedContext(
											new CombinedContext(remainingRest, element), nextElement);
						}
					}
					return result;
				}
			default:
				// Other kinds defer to the context's own plus.
				result = acc.plus(element);
				break;
		}
		return result;
	}

	public final void setupAdapter(BindingAdapter adapter, RecyclerView view) {
		switch (kind) {
			case 7:
				Intrinsics.checkNotNullParameter(adapter, "$this$setup");
				Intrinsics.checkNotNullParameter(view, "it");
				adapter.setAnimation(new PopupManager());
				Map map;
				KType kClass;
				ConstantIntLambda factory;
				// The model class decides which of the adapter's two pools receives the layout
				// factory: the interface pool for an interface, otherwise the type pool.
				if (Modifier.isInterface(IncidentModel.class.getModifiers())) {
					map = adapter.getInterfacePool();
					kClass = Reflection.typeOf(IncidentModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident, 6);
				} else {
					map = adapter.getTypePool();
					kClass = Reflection.typeOf(IncidentModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident, 7);
				}
				// Keyed by the reflected KType, so a second setup for the same model replaces the
				// earlier factory.
				map.put(kClass, factory);
				adapter.onBind(SharedLambda.BIND_INCIDENT_ROW);
				break;
			case 8:
				Intrinsics.checkNotNullParameter(adapter, "$this$setup");
				Intrinsics.checkNotNullParameter(view, "it");
				adapter.setAnimation(new PopupManager());
				// Same registration as kind 7, here for ReplyRespModel with the reply row layout.
				if (Modifier.isInterface(ReplyRespModel.class.getModifiers())) {
					map = adapter.getInterfacePool();
					kClass = Reflection.typeOf(ReplyRespModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident_reply, 18);
				} else {
					map = adapter.getTypePool();
					kClass = Reflection.typeOf(ReplyRespModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident_reply, 19);
				}
				map.put(kClass, factory);
				adapter.onBind(SharedLambda.BIND_REPLY_ROW);
				break;
			default:
				Intrinsics.checkNotNullParameter(adapter, "$this$setup");
				Intrinsics.checkNotNullParameter(view, "it");
				adapter.setAnimation(new PopupManager());
				if (Modifier.isInterface(MessageModel.class.getModifiers())) {
					map = adapter.getInterfacePool();
					kClass = Reflection.typeOf(MessageModel.class);
					factory = new ConstantIntLambda(R.layout.item_system_notice, 22);
				} else {
					map = adapter.getTypePool();
					kClass = Reflection.typeOf(MessageModel.class);
					factory = new ConstantIntLambda(R.layout.item_system_notice, 23);
				}
				map.put(kClass, factory);
				// Unlike kinds 7 and 8, binding uses a new ActionLambda tied to this adapter
				// instead of a shared constant.
				adapter.onBind(new ActionLambda(adapter, 16));
				break;
		}
	}
}
