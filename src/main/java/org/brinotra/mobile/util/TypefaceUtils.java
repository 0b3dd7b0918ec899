/*
 * Loads font files from the app's assets on first request and keeps each resulting Typeface in a
 * static field, so later calls get the same object without reading the asset again. The span
 * getters sit on top of these. TypefaceSpan getters wrap a cached Typeface in a
 * CustomTypeFaceSpan, and StyleSpan getters keep only the cached Typeface's style flags. Most of
 * these spans are cached the same way. The Context is used only for its AssetManager while a field
 * is still null, so any Context of the app works and later calls ignore it.
 */
package org.brinotra.mobile.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;

/**
 * Class to use single type face throughout the applications.
 * To use to get type face, no need to load it every time, pass the reference of Object of type face around the classes.
 *
 */

public class TypefaceUtils {

    /**
     * Asset-loaded Roboto and Noto Serif faces. Each stays null until its getter first runs, then
     * holds that one instance for the life of the process.
     */
    private static Typeface roboticMedium;
    private static Typeface roboticBold;
    private static Typeface roboticRegular;
    private static Typeface roboticLight;
    private static Typeface notoserifRegular;
    private static Typeface notoserifBold;

    /**
     * Roboto spans that wrap a cached face in CustomTypeFaceSpan. They are built through the
     * Typeface getters, so asking for a span also loads its font.
     */
    private static TypefaceSpan typefaceSpanLight;
    private static TypefaceSpan typefaceSpanMedium;
    private static TypefaceSpan typefaceSpanRegular;
    private static TypefaceSpan typefaceSpanBold;

    /**
     * Spans built from the style flags of the cached Roboto faces; a StyleSpan carries only those
     * flags, not the font itself.
     */
    private static StyleSpan styleSpanRoboticMedium;
    private static StyleSpan styleSpanRoboticBold;
    private static StyleSpan styleSpanRoboticRegular;
    private static StyleSpan styleSpanRoboticLight;

    /**
     * Open Sans faces, loaded and cached like the Roboto ones.
     */
    private static Typeface openSensSemiBold;
    private static Typeface openSens;
    private static Typeface openSensBold;

    private static TypefaceSpan typefaceSpan_OpenSens,
            typefaceSpan_OpenSensSemiBold,
            typefaceSpan_OpenSensBold;

    /**
     * Returns the cached face or, on the first call, reads the asset. createFromAsset throws at
     * run time if the file is missing, so the asset name must match exactly, including case.
     */
    public static Typeface getRobotoMedium(Context context){
        if(roboticMedium==null){
            roboticMedium = Typeface.createFromAsset(context.getAssets(),"Roboto-Medium.ttf");
        }
        return roboticMedium;
    }

    public static Typeface getRobotoBold(Context context){
        if(roboticBold==null){
            roboticBold = Typeface.createFromAsset(context.getAssets(),"Roboto-Bold.ttf");
        }
        return roboticBold;
    }
    public static Typeface getRobotoRegular(Context context){
        if(roboticRegular==null){
            roboticRegular = Typeface.createFromAsset(context.getAssets(),"Roboto-Regular.ttf");
        }
        return roboticRegular;
    }

    public static Typeface getRobotoLight(Context context){
        if(roboticLight==null){
            roboticLight = Typeface.createFromAsset(context.getAssets(),"Roboto-Light.ttf");
        }
        return roboticLight;
    }

    public static Typeface getNotoserifRegular(Context context){
        if(notoserifRegular==null){
             notoserifRegular = Typeface.createFromAsset(context.getAssets(),"Notoserif-Regular.ttf");
        }
        return notoserifRegular;
    }

    public static Typeface getNotoserifBold(Context context){
        if(notoserifBold==null){
             notoserifBold = Typeface.createFromAsset(context.getAssets(),"Notoserif-Bold.ttf");
        }
        return notoserifBold;
    }



    /**
     * Calls getRobotoMedium first, so the font is loaded if needed, then keeps the span built from
     * its style value. Later calls return that span and ignore context.
     */
    public static StyleSpan getStyleSpanRoboticMedium(Context context){
        if(styleSpanRoboticMedium==null){
            styleSpanRoboticMedium = new StyleSpan(getRobotoMedium(context).getStyle());
        }
        return styleSpanRoboticMedium;
    }

    public static StyleSpan getStyleSpanRoboticBold(Context context){
        if(styleSpanRoboticBold==null){
            styleSpanRoboticBold = new StyleSpan(getRobotoBold(context).getStyle());
        }
        return styleSpanRoboticBold;
    }

    public static StyleSpan getStyleSpanRoboticRegular(Context context){
        if(styleSpanRoboticRegular==null){
            styleSpanRoboticRegular = new StyleSpan(getRobotoRegular(context).getStyle());
        }
        return styleSpanRoboticRegular;
    }

    public static StyleSpan getStyleSpanRoboticLight(Context context){
        if(styleSpanRoboticLight==null){
            styleSpanRoboticLight = new StyleSpan(getRobotoLight(context).getStyle());
        }
        return styleSpanRoboticLight;
    }



    /**
     * Builds the span once from the Light face; the same span object is handed to every caller.
     */
    public static TypefaceSpan getTypefaceSpanLight(Context context){
        if(typefaceSpanLight==null){
            typefaceSpanLight = new CustomTypeFaceSpan(getRobotoLight(context));
        }
        return typefaceSpanLight;
    }

    public static TypefaceSpan getTypefaceSpanMedium(Context context){
        if(typefaceSpanMedium==null){
            typefaceSpanMedium = new CustomTypeFaceSpan(getRobotoMedium(context));
        }
        return typefaceSpanMedium;
    }

    /**
     * Unlike the other span getters, this one has no null check. Each call builds a new span and
     * replaces the stored one, while the Typeface inside is still the cached one.
     */
    public static TypefaceSpan getTypefaceSpanRegular(Context context){
        typefaceSpanRegular = new CustomTypeFaceSpan(getRobotoRegular(context));
        return typefaceSpanRegular;
    }

    public static TypefaceSpan getTypefaceSpanBold(Context context){
        if(typefaceSpanBold==null){
            typefaceSpanBold = new CustomTypeFaceSpan(getRobotoBold(context));
        }
        return typefaceSpanBold;
    }



    public static Typeface getOpenSensSemiBold(Context context){
        if(openSensSemiBold==null){
            openSensSemiBold = Typeface.createFromAsset(context.getAssets(),"OpenSans-Semibold.ttf");
        }
        return openSensSemiBold;
    }

    public static Typeface getOpenSens(Context context){
        if(openSens==null){
            openSens = Typeface.createFromAsset(context.getAssets(),"OpenSans-Regular.ttf");
        }
        return openSens;
    }

    public static Typeface getOpenSensBold(Context context){
        if(openSensBold==null){
            openSensBold = Typeface.createFromAsset(context.getAssets(),"OpenSans-Bold.ttf");
        }
        return openSensBold;
    }

    /**
     * The unbraced if guards only the assignment, so the span is created once and the same one is
     * returned on every call.
     */
    public static TypefaceSpan getTypefaceSpan_OpenSens(Context context){
        if(typefaceSpan_OpenSens==null)
            typefaceSpan_OpenSens=new CustomTypeFaceSpan(getOpenSens(context));
        return typefaceSpan_OpenSens;
    }

    public static TypefaceSpan getTypefaceSpan_OpenSensSemiBold(Context context){
        if(typefaceSpan_OpenSensSemiBold==null)
            typefaceSpan_OpenSensSemiBold=new CustomTypeFaceSpan(getOpenSensSemiBold(context));
        return typefaceSpan_OpenSensSemiBold;
    }

    public static TypefaceSpan getTypefaceSpan_OpenSensBold(Context context) {
        if (typefaceSpan_OpenSensBold == null)
            typefaceSpan_OpenSensBold = new CustomTypeFaceSpan(getOpenSensBold(context));
        return typefaceSpan_OpenSensBold;
    }
}
