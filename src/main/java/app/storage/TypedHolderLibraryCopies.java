/*
 * Members of TypedHolder (an R8-merged class) that copy library internals (Gson constructor lookup, Sendbird message
 * cache, AppCompat menu callbacks, Firebase measurement flags); moved out unchanged and kept out of the build.
 */
package app.storage;

import androidx.appcompat.widget.ActionMenuView;
import androidx.fragment.app.A0_2;
import app.channel.MessageDaoImpl;
import app.db.Dao;
import app.message.BaseMessage2;
import appbar.ActionMenuCallback;
import com.google.android.gms.internal.measurement.m1_2;
import creation.ConstructorIdAllocator;
import creation.InstanceAllocator;
import creation.ObjectConstructor;
import creation.StreamAllocator;
import creation.UnsafeAllocator;
import creation.UnsupportedAllocator;
import factories.CollectionFactory;
import factories.ContainerFactory;
import factories.MapFactory;
import holder.SplashHolder;
import invoke.ConstructorCreator;
import logging.ChatLogger;
import menu.MenuCallback;
import menu.MenuModel;
import menu.MenuPopupHelper;
import reflection.TypeToken;
import support.MessageCreator;
import text.DirectionAlgorithm;
import typed.TypedFactory;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.locks.ReentrantLock;

final class TypedHolderLibraryCopies {
    /**
     * Kind 0 holds the message cache as payload. flag is passed to deleteInvalidAndLoadPending
     * when execute runs.
     */
    public TypedHolder(boolean flag, MessageCache dao) {
        kind = 0;
        this.flag = flag;
        payload = dao;
    }

    /**
     * Goes through the (kind, payload) constructor as kind 5 with the matcher as payload, then
     * sets the flag that matches uses for undecided answers.
     */
    public TypedHolder(DirectionAlgorithm matcher, boolean flag) {
        this(5, matcher);
        this.flag = flag;
    }

    /**
     * flag works as a guard while closing: a call that arrives while one is already running
     * returns at once. flag is cleared only after onPanelClosed, so the next close runs again.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        if (flag) {
            return;
        }
        flag = true;
        ActionMenuCallback actionMenuCallback = (ActionMenuCallback) this.payload;
        // Toolbar actions and the overflow popup are closed only when the toolbar has a menu view;
        // onPanelClosed is called either way.
        ActionMenuView toolbarMenu = actionMenuCallback.toolbarWrapper.toolbar.menuView;

        if (toolbarMenu != null) {
            androidx.appcompat.widget.j menuPopup = toolbarMenu.V;
            if (menuPopup != null) {
                menuPopup.c();
                MenuPopupHelper overflowPopup = menuPopup.V;
                // The overflow popup is dismissed only while it is showing.
                if (overflowPopup != null && overflowPopup.isShowing()) {
                    overflowPopup.popup.dismiss();
                }
            }
        }

        // Uses the same feature id, 108, that onOpenSubMenu passes to onMenuOpened.
        actionMenuCallback.windowCallback.onPanelClosed(108, menu);
        flag = false;
    }

    /**
     * Fills the cache in two passes: first the pending messages that
     * deleteInvalidAndLoadPending(flag) returns, then all failed messages. Each pass groups
     * messages by channelUrl into a LinkedHashMap, which keeps channels in the order they first
     * appear. The lock is taken and released for each message, not once per pass, so other threads
     * can interleave between messages. Always returns null.
     */
    @Override
    public Object execute(Dao db) {
        MessageDaoImpl messageCollection = (MessageDaoImpl) db;
        Iterator iterator = messageCollection.deleteInvalidAndLoadPending(flag).iterator();
        MessageCache repository = (MessageCache) this.payload;

        while (iterator.hasNext()) {
            BaseMessage2 message = (BaseMessage2) iterator.next();
            ReentrantLock lock = repository.lock;
            lock.lock();
            try {
                LinkedHashMap map = repository.pendingMessages;
                String channelUrl = message.channelUrl;
                Object messages = map.get(channelUrl);
                // The first message of a channel creates its list. Messages m1, m2, m3 in channels
                // A, B, A give A: [m1, m3] and B: [m2].
                if (messages == null) {
                    ArrayList newList = new ArrayList();
                    map.put(channelUrl, newList);
                    messages = newList;
                }
                ((List) messages).add(message);
            } finally {
                lock.unlock();
            }
        }

        Iterator iterator1 = messageCollection.loadAllFailedMessages().iterator();
        while (iterator1.hasNext()) {
            BaseMessage2 message = (BaseMessage2) iterator1.next();
            ReentrantLock lock = repository.lock;
            lock.lock();
            try {
                LinkedHashMap map = repository.failedMessages;
                String channelUrl = message.channelUrl;
                Object messages = map.get(channelUrl);
                if (messages == null) {
                    messages = new ArrayList();
                    map.put(channelUrl, messages);
                }
                ((List) messages).add(message);
            } finally {
                lock.unlock();
            }
        }

        ChatLogger.debug("load all local messages finished()");
        return null;
    }

    /**
     * Tries sources in a fixed order and returns the first one it finds. First the registry is
     * looked up by the full type and by the raw class. Then a no-argument constructor of a
     * non-abstract class is used. Then a default for collection and map interfaces is chosen.
     * Last, when flag is set, allocation without any constructor is tried; otherwise a
     * MessageCreator with the error text is returned.
     */
    public ObjectConstructor getConstructor(TypeToken type) {
        Type parameterizedType = type.type;
        Map adapterRegistry = (Map) this.payload;

        A0_2.v(adapterRegistry.get(parameterizedType));

        Class rawClazz = type.rawType;
        A0_2.v(adapterRegistry.get(rawClazz));

        ObjectConstructor creator = null;
        // Modifier.isAbstract is also true for interfaces, so interfaces skip straight to the
        // collection and map checks. getDeclaredConstructor with no parameter types finds a
        // no-argument constructor of any visibility; when there is none, NoSuchMethodException
        // leaves constructor null.
        if (!Modifier.isAbstract(rawClazz.getModifiers())) {
            Constructor constructor;
            try {
                constructor = rawClazz.getDeclaredConstructor(new Class[0]);
            } catch (NoSuchMethodException e) {
                constructor = null;
            }

            if (constructor != null) {
                String exceptionDescription = null;
                try {
                    // If setAccessible throws, the failure is not thrown here. It becomes a
                    // message wrapped in a MessageCreator with 9, and that creator is returned
                    // instead of a ConstructorCreator.
                    constructor.setAccessible(true);
                } catch (Exception ex) {
                    // Builds the text "declaring class#simple name(parameter simple names)". For a
                    // class Foo in package p this gives p.Foo#Foo(), because the loop adds nothing
                    // when there are no parameters.
                    StringBuilder constructorDescription = new StringBuilder(constructor.getDeclaringClass().getName());
                    constructorDescription.append('#').append(constructor.getDeclaringClass().getSimpleName()).append('(');
                    for (int i = 0; i < constructor.getParameterTypes().length; i++) {
                        if (i > 0) {
                            constructorDescription.append(", ");
                        }
                        constructorDescription.append(constructor.getParameterTypes()[i].getSimpleName());
                    }
                    constructorDescription.append(')');

                    exceptionDescription = "Failed making constructor '" + constructorDescription.toString() + "' " +
                            "accessible; either change its visibility or write a custom InstanceCreator or TypeAdapter " +
                            "for its declaring type: " + ex.getMessage();
                }
                if (exceptionDescription != null) {
                    creator = new MessageCreator(exceptionDescription, 9);
                } else {
                    creator = new ConstructorCreator(constructor, 1);
                }
            }
        }

        if (creator != null) return creator;

        ObjectConstructor adapter = null;
        // Order matters because one class can implement several of these interfaces. SortedSet and
        // EnumSet are tested before Set, and Set before Queue. So TreeSet takes the first branch,
        // LinkedHashSet the Set branch, ArrayDeque the Queue branch, and ArrayList the last
        // branch.
        if (Collection.class.isAssignableFrom(rawClazz)) {
            if (SortedSet.class.isAssignableFrom(rawClazz)) {
                adapter = new CollectionFactory(10);
            } else if (EnumSet.class.isAssignableFrom(rawClazz)) {
                adapter = new TypedFactory(8, type.type);
            } else if (Set.class.isAssignableFrom(rawClazz)) {
                adapter = new MapFactory(10);
            } else if (Queue.class.isAssignableFrom(rawClazz)) {
                adapter = new ContainerFactory(11);
            } else {
                adapter = new CollectionFactory(11);
            }
        } else if (Map.class.isAssignableFrom(rawClazz)) {
            // EnumMap is matched only by exact class; its subclasses fall through to the later
            // checks. ConcurrentNavigableMap is tested before ConcurrentMap, so
            // ConcurrentSkipListMap takes the first of the two branches and ConcurrentHashMap the
            // second. TreeMap reaches the SortedMap branch.
            if (rawClazz == EnumMap.class) {
                adapter = new TypedFactory(7, type.type);
            } else if (ConcurrentNavigableMap.class.isAssignableFrom(rawClazz)) {
                adapter = new MapFactory(8);
            } else if (ConcurrentMap.class.isAssignableFrom(rawClazz)) {
                adapter = new ContainerFactory(9);
            } else if (SortedMap.class.isAssignableFrom(rawClazz)) {
                adapter = new CollectionFactory(9);
            } else {
                // For other maps, the first type argument decides. Map<Integer, X> gets
                // MapFactory(9). A raw Map, or a key type that is String or a subtype of it, gets
                // ContainerFactory(10).
                if (type.type instanceof ParameterizedType &&
                        !String.class.isAssignableFrom(InstanceAllocator.getRawType(InstanceAllocator.canonicalize(((ParameterizedType) type.type).getActualTypeArguments()[0])))) {
                    adapter = new MapFactory(9);
                } else {
                    adapter = new ContainerFactory(10);
                }
            }
        }

        if (adapter != null) {
            return adapter;
        }

        // flag decides whether a class with no usable constructor and no collection or map default
        // may still be created without running any constructor.
        if (flag) {
            SplashHolder holder = new SplashHolder();
            holder.type = rawClazz;

            InstanceAllocator creator2;
            // Any exception in a step, whether from a missing class, field or method or from a
            // refused access, moves on to the next step. If all three steps fail,
            // UnsupportedAllocator is used.
            try {
                // Allocate through sun.misc.Unsafe
                Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
                Field f = unsafeClass.getDeclaredField("theUnsafe");
                f.setAccessible(true);
                Object unsafeInstance = f.get(null);
                Method allocateMethod = unsafeClass.getMethod("allocateInstance", Class.class);

                creator2 = new UnsafeAllocator(unsafeInstance, allocateMethod);
            } catch (Exception unsafeError) {
                try {
                    // Fall back to ObjectStreamClass' private constructor-id allocation
                    Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                    getConstructorId.setAccessible(true);
                    // The constructor id is looked up for Object.class and is kept together with
                    // the newInstance method for every later allocation.
                    int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                    Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                    newInstance.setAccessible(true);
                    creator2 = new ConstructorIdAllocator(constructorId, newInstance);
                } catch (Exception constructorIdError) {
                    // Fall back to ObjectInputStream.newInstance
                    try {
                        Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                        newInstance.setAccessible(true);
                        creator2 = new StreamAllocator(newInstance);
                    } catch (Exception streamError) {
                        creator2 = new UnsupportedAllocator();
                    }
                }
            }

            // The holder gets both the raw class and the chosen allocator before it is returned.
            holder.allocator = creator2;

            return holder;
        } else {
            String exceptionMessage = "Unable to create instance of " + rawClazz + "; usage of JDK Unsafe " +
                    "is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args " +
                    "constructor, or enabling usage of JDK Unsafe may fix this problem.";
            // Returned as a creator instead of thrown, so getConstructor itself never throws here.
            return new MessageCreator(exceptionMessage, 8);
        }
    }

    public boolean matches(CharSequence cs, int length) {
        // cs must not be null, length must be 0 or more, and length must not be larger than
        // cs.length(). For "abc", a length of 3 passes and a length of 4 throws.
        if (cs == null || length < 0 || cs.length() - length < 0) throw new IllegalArgumentException();

        DirectionAlgorithm matcher = (DirectionAlgorithm) this.payload;

        // With no matcher, the answer is isFlagged() for every input.
        if (matcher == null) {
            return this.isFlagged();
        }

        // 0 and 1 are definite answers; anything else falls back to the flag.
        int i = matcher.check(cs, length);
        if (i == 0) {
            return true;
        }
        if (i == 1) {
            return false;
        }

        return isFlagged();
    }

    /**
     * The long is boxed to a Long and passed with kind 0. createBoolean uses kind 1 and
     * createString uses kind 3, all with this holder and key.
     */
    public m1_2 createLong(long value, String key) {
        Long defaultValue = value;
        return new m1_2(this, key, defaultValue, 0);
    }

    /**
     * Forwards the submenu to windowCallback.onMenuOpened with feature id 108 and always returns
     * true.
     */
    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        ActionMenuCallback actionMenuCallback = ((ActionMenuCallback) payload);
        actionMenuCallback.windowCallback.onMenuOpened(108, menu);
        return true;
    }

    public m1_2 createString(String key, String defaultValue) {
        return new m1_2(this, key, defaultValue, 3);
    }

    public m1_2 createBoolean(String key, boolean value) {
        Boolean defaultValue = value;
        return new m1_2(this, key, defaultValue, 1);
    }

}
