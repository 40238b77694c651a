/*
 * Reflectively finds ProtocolLib's executeAll method and keeps a method handle to it, so callers
 * can hand it runnables. setupAccess must run first; until it succeeds, isSupported reports false
 * and runExecution throws.
 */
package com.fenvalin.winespigot.access;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Reflective access to ProtocolLib's event loop proxy.
 */
public class ProtocolLibAccess {
	private static MethodHandle executeAllHandle;

	public static boolean isSupported() {
		return Bukkit.getPluginManager().hasProtocolLib() && executeAllHandle != null;
	}

	public static void runExecution(Object object, Runnable... runnables) {
		// Every failure, including an unset handle, reaches the caller wrapped in a
		// RuntimeException.
		try {
			executeAllHandle.invoke(object, runnables);
		} catch (Throwable thr) {
			throw new RuntimeException(thr);
		}
	}

	public static void setupAccess(Plugin plib) {
		try {
			Method accessor = JavaPluginLoader.class.getDeclaredMethod("getClassByName", String.class);
			accessor.setAccessible(true);

			// The class is resolved through the plugin's own loader, which can see ProtocolLib's
			// classes.
			Class<?> eventLoopClass = (Class<?>) accessor.invoke(plib.getPluginLoader(), "com.comphenix.protocol.injector.netty.EventLoopProxy");
			Method method = eventLoopClass.getDeclaredMethod("executeAll", Runnable[].class);

			executeAllHandle = MethodHandles.lookup().unreflect(method);
		} catch (Throwable e) {
			// Handle stays unset; isSupported() then reports false.
		}
	}
}
