/*
 * Runs the game's MIDlet headless in MicroEmulator inside the test JVM, and gives the tests waits
 * and reflective access to it. start launches the MIDlet and wraps the emulator, recording every
 * address the MIDlet asks the phone to open in opened instead of letting the emulator handle it.
 * waitUntil polls a condition and fails with an assertion on timeout; waitForScreen and play build
 * on it to follow the MIDlet from screen to screen. get and set read and write private or static
 * fields. withoutResources reloads one class so that it finds none of its resources.
 */
package com.belvelio.essentials;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.app.Headless;

/** Starts the game's MIDlet in MicroEmulator as the host does, in this JVM, and waits on it. */
public class Host {

    /** The addresses the MIDlet asked the phone to open. */
    public static final List<String> opened = new Vector<String>();

    public static Midlet start() {
        // The system class loader makes the emulator run the same game classes the tests
        // reference, so fields read through reflection belong to the live MIDlet.
        Headless.main(new String[] {"--usesystemclassloader", "com.belvelio.essentials.Midlet"});
        final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
        // Every emulator call passes through this proxy. platformRequest is recorded and answered
        // false, and every other call goes on to the real emulator.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Host.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("platformRequest")) {
                            opened.add((String) args[0]);
                            return Boolean.FALSE;
                        }
                        return method.invoke(emulator, args);
                    }
                }));
        return (Midlet) MIDletBridge.getCurrentMIDlet();
    }

    /**
     * Polls every 20 ms and throws AssertionError, which JUnit reports as a failure, once millis
     * have passed without the condition holding.
     */
    public static void waitUntil(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    public static <T> T waitForScreen(final Midlet midlet, final Class<T> type, long millis) {
        waitUntil(type.getSimpleName(), millis, () -> type.isInstance(current(midlet)));
        return type.cast(current(midlet));
    }

    /** From wherever the game is, back to the menu, then Play, as a user does. */
    public static DrawAll play(Midlet midlet) {
        // The menu gets 300 ms after appearing before fire is pressed to choose Play.
        midlet.showMenu();
        MenuScreen menu = waitForScreen(midlet, MenuScreen.class, 3000);
        sleep(300);
        menu.keyPressed(-5);
        return waitForScreen(midlet, DrawAll.class, 3000);
    }

    public static Displayable current(Midlet midlet) {
        return Display.getDisplay(midlet).getCurrent();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked so that callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /** One of the game's classes loaded anew by a loader that finds none of its resources, as if they were missing. */
    public static Class<?> withoutResources(final String name) throws Exception {
        // Only the named class is defined here, from its parent's bytes, and every other class
        // goes to the parent. The class's static setup therefore runs anew, and its resource
        // lookups reach this loader's getResource, which finds nothing.
        ClassLoader loader = new ClassLoader(Host.class.getClassLoader()) {
            protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
                if (!className.equals(name)) {
                    return super.loadClass(className, resolve);
                }
                Class<?> loaded = findLoadedClass(className);
                if (loaded == null) {
                    try (InputStream in = getParent().getResourceAsStream(className.replace('.', '/') + ".class")) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        // Copies the class file in 4096 byte chunks until read returns no more
                        // bytes.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        loaded = defineClass(className, bytes.toByteArray(), 0, bytes.size());
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(className, e);
                    }
                }
                return loaded;
            }

            public URL getResource(String resource) {
                return null;
            }
        };
        // Initialising on load runs the static setup at once, without any of the resources.
        return Class.forName(name, true, loader);
    }

    /** A private field of the game's, read as the screen holds it. */
    public static Object get(Object owner, String name) {
        try {
            Field field = find(owner, name);
            // A Class owner means a static field, read with no instance.
            return field.get(owner instanceof Class ? null : owner);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void set(Object owner, String name, Object value) {
        try {
            Field field = find(owner, name);
            field.set(owner instanceof Class ? null : owner, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Field find(Object owner, String name) throws NoSuchFieldException {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        // getDeclaredField searches only the class itself, so a field inherited from a superclass
        // is not found.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
