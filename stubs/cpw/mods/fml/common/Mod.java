// Stand-in for FML's mod annotation (Mod) and its life-cycle annotations.
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	/**
	 * No element has a default here, unlike FML's Mod, so every use must set all five.
	 */
	String modid();

	String name();

	String version();

	boolean useMetadata();

	String certificateFingerprint();

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface PreInit {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface Init {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface ServerStarting {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD) @interface ServerStopping {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Instance {}
}
