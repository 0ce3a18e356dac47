// Stand-in for Forge's event bus: listeners by event type (resolved with typetools, as Forge does), generic events filtered by type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(new Listener(eventType, null, event -> consumer.accept((T) event)));
    }

    /** Registers the static @SubscribeEvent methods of a class. */
    @Override
    public void register(Object target) {
        // Only static methods of a Class are taken here; Forge, given an object, registers its
        // instance methods.
        for (Method method : ((Class<?>) target).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            Type parameter = method.getGenericParameterTypes()[0];
            Class<?> filter = null;
            if (parameter instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
                filter = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
            }
            listeners.add(new Listener(method.getParameterTypes()[0], filter, event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Listener " + method + " failed", e);
                }
            }));
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order and even after a cancel, and false is always
        // returned; Forge orders by priority, skips cancelled events for most listeners and
        // reports cancellation.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.eventType.isInstance(event) && (listener.genericFilter == null
                    || (event instanceof GenericEvent && ((GenericEvent<?>) event).getGenericType() == listener.genericFilter))) {
                listener.handler.accept(event);
            }
        }
        return false;
    }

    private static class Listener {
        final Class<?> eventType;
        final Class<?> genericFilter;
        final Consumer<Event> handler;

        Listener(Class<?> eventType, Class<?> genericFilter, Consumer<Event> handler) {
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.handler = handler;
        }
    }
}
