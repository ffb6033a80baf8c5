// Stand-in: game's render pipelines.
package net.minecraft;

public class class_10799 {
    public static final String field_56883 = "pipeline/gui_textured";
}
