// Stand-in for Forge's event bus (EventBus): posts an event to each registered method annotated @ForgeSubscribe whose parameter type matches.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) if (method.isAnnotationPresent(ForgeSubscribe.class)) listeners.add(new Object[] {target, method});
	}

	// True when the event was canceled.
	public boolean post(Event event) {
		for (Object[] listener : listeners) {
			Method method = (Method) listener[1];
			// Listeners run in registration order, even after one cancels; Forge orders them by
			// priority and skips canceled events unless receiveCanceled is set.
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(listener[0], event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				if (e.getCause() instanceof Error) throw (Error) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return event.isCanceled();
	}
}
