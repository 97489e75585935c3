package app.context;

import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ActionLambda;
import app.list.ListAdapter;
import app.listener.ConstantIntLambda;
import app.push.util.MessagePushHelper;
import app.toolkit.StickyBus;

import c5.k_2;

import com.hby.hby.R;

import java.lang.reflect.Modifier;
import java.util.Map;

import logging.TagLogger;

import m5.p_2;

import n5.i_2;
import n5.o_2;
import n5.q_2;

import s2.a_2;

import timer.CountDownTimer;

import upload.PopupManager;

import values.ContextValue;

import xyz.dorvazo.hby.vm.model.IncidentModel;
import xyz.dorvazo.hby.vm.model.MessageModel;
import xyz.dorvazo.hby.vm.model.ReplyRespModel;

/**
 * Each constant selects a branch of invoke by kind; kinds 7, 8 and 10 share setupAdapter and
 * differ only in model, layout and bind handler.
 */
public final class ContextOperation extends i_2 implements p_2 {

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
		super(2);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object param1, Object param2) {
		k_2 unit = k_2.a;
		int kind = this.kind;
		int falseValue = 0;
		switch (kind) {
			case 0:
				{
					String acc = (String) param1;
					CoroutineElement element = (CoroutineElement) param2;
					a_2.i(acc, "acc");
					a_2.i(element, "element");
					// Joins element texts with a comma; an empty accumulator yields the element
					// alone, e.g. "" then "A", then "A, B".
					return (acc.length() == 0 ? 1 : falseValue) != 0
							? element.toString()
							: acc + ", " + element;
				}
			case 1:
				{
					ContextChain acc = (ContextChain) param1;
					return combine((CoroutineElement) param2, acc);
				}
			case 2:
				{
					ContextChain acc = (ContextChain) param1;
					return combine((CoroutineElement) param2, acc);
				}
			case 3:
				{
					// Kinds 3, 4 and 6 return the accumulator unchanged whatever the element; kind
					// 5 always returns null.
					boolean booleanValue = (Boolean) param1;
					CoroutineElement element = (CoroutineElement) param2;
					return booleanValue;
				}
			case 4:
				{
					CoroutineElement element = (CoroutineElement) param2;
					return param1;
				}
			case 5:
				{
					a.a_2.A(param1);
					CoroutineElement element = (CoroutineElement) param2;
					return null;
				}
			case 6:
				{
					ContextValue ref = (ContextValue) param1;
					CoroutineElement element = (CoroutineElement) param2;
					return ref;
				}
			case 7:
				setupAdapter((ListAdapter) param1, (RecyclerView) param2);
				return unit;
			case 8:
				setupAdapter((ListAdapter) param1, (RecyclerView) param2);
				return unit;
			case 9:
				{
					CountDownTimer subscriptionBuilder = (CountDownTimer) param1;
					((Number) param2).longValue();
					a_2.i(
							subscriptionBuilder, "$this$subscribe");
					TagLogger logger = StickyBus.sizeRange;
					// Subscribes the builder to the sticky "tagUserInstantData" event with the
					// flag false; the numeric argument has no effect on the result.
					StickyBus.postStickyOrEmpty(false, "tagUserInstantData", subscriptionBuilder);
					return unit;
				}
			default:
				setupAdapter((ListAdapter) param1, (RecyclerView) param2);
				return unit;
		}
	}

	public final ContextChain combine(CoroutineElement element, ContextChain acc) {
		ContextChain result;
		switch (kind) {
			case 1:
				{
					a_2.i(acc, "acc");
					a_2.i(element, "element");
					// Any element already stored under the same key is dropped first, so a key
					// appears at most once in the result.
					ContextChain rest = acc.minusKey(element.getKey());
					EmptyContext emptyContext = EmptyContext.EMPTY;
					if (rest == emptyContext) {
						result = element;
					} else {
						MessagePushHelper nextKey = MessagePushHelper.instanceG;
						// Without an element stored under nextKey, the new element is simply
						// prepended to the rest.
						DefaultElement nextElement = (DefaultElement) rest.get(nextKey);
						if (nextElement == null) {
							result = new CombinedContext(element, rest);
						} else {
							// The element stored under nextKey is moved to the outermost position.
							ContextChain remainingRest = rest.minusKey(nextKey);
							// When nothing else remains the result is just the pair; otherwise the
							// new element sits between the nextKey element and the rest.
							result = remainingRest == emptyContext
									? new CombinedContext(nextElement, element)
									: new CombinedContext(
											nextElement, new CombinedContext(element, remainingRest));
						}
					}
					return result;
				}
			default:
				// Every other kind delegates merging to the accumulator's plus.
				result = acc.plus(element);
				break;
		}
		return result;
	}

	public final void setupAdapter(ListAdapter adapter, RecyclerView view) {
		switch (kind) {
			case 7:
				a_2.i(adapter, "$this$setup");
				a_2.i(view, "it");
				adapter.attachPlugin(new PopupManager());
				Map map;
				q_2 kClass;
				ConstantIntLambda factory;
				// Interface models are registered in interfaceMap and classes in classMap, each
				// mapping the model type to its item layout factory.
				if (Modifier.isInterface(IncidentModel.class.getModifiers())) {
					map = adapter.interfaceMap;
					kClass = o_2.d(IncidentModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident, 6);
				} else {
					map = adapter.classMap;
					kClass = o_2.d(IncidentModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident, 7);
				}
				map.put(kClass, factory);
				adapter.onBind = t0_2.k;
				break;
			case 8:
				a_2.i(adapter, "$this$setup");
				a_2.i(view, "it");
				adapter.attachPlugin(new PopupManager());
				if (Modifier.isInterface(ReplyRespModel.class.getModifiers())) {
					map = adapter.interfaceMap;
					kClass = o_2.d(ReplyRespModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident_reply, 18);
				} else {
					map = adapter.classMap;
					kClass = o_2.d(ReplyRespModel.class);
					factory = new ConstantIntLambda(R.layout.item_incident_reply, 19);
				}
				map.put(kClass, factory);
				adapter.onBind = t0_2.m;
				break;
			default:
				a_2.i(adapter, "$this$setup");
				a_2.i(view, "it");
				adapter.attachPlugin(new PopupManager());
				if (Modifier.isInterface(MessageModel.class.getModifiers())) {
					map = adapter.interfaceMap;
					kClass = o_2.d(MessageModel.class);
					factory = new ConstantIntLambda(R.layout.item_system_notice, 22);
				} else {
					map = adapter.classMap;
					kClass = o_2.d(MessageModel.class);
					factory = new ConstantIntLambda(R.layout.item_system_notice, 23);
				}
				map.put(kClass, factory);
				adapter.onBind = new ActionLambda(adapter, 16);
				break;
		}
	}
}
