/*
 * Pairs an event poster with a background poster, and exposes one shared instance built from
 * AndroidComponentsImpl's no-argument constructor only when PlatformDetector reports Android.
 */
package com.raltevo.simple;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class ComponentsHolder {
	public static final ComponentsHolder instance;

	static {
		ComponentsHolder result = null;
		if (PlatformDetector.isAndroidAvailable()) {
			// Any failure while building is swallowed, so instance stays null then, as it does off
			// Android; callers must check it.
			try {
				result = (ComponentsHolder) AndroidComponentsImpl.class
						.getConstructor().newInstance();
			} catch (Throwable ignored) {
			}
		}
		instance = result;
	}

	public final EventPoster poster;
	public final BackgroundEventPoster backgroundPoster;

	public ComponentsHolder(EventPoster poster, BackgroundEventPoster backgroundPoster) {
		this.poster = poster;
		this.backgroundPoster = backgroundPoster;
	}

}
