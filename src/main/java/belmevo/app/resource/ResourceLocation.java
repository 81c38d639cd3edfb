/*
 * Kept at run time on key classes so the file path can be read; for example, V2/UIKit with
 * ResCommon gives assets/Resource/V2/UIKit/ResCommon.<language>.json.
 */
package belmevo.app.resource;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Where a key class's texts lie: assets/Resource/<folderName>/<fileName>.<language>.json.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResourceLocation {
    String folderName();

    String fileName();
}
