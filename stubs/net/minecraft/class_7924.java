// Stand-in: game's registry keys.
package net.minecraft;

public class class_7924 {
    public static final class_2960 field_41225 = class_2960.method_60655("minecraft", "sound_event");
}
