// Stand-in: game's texture manager; keeps what it loads.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_10539> loaded = new HashMap<>();

    public void method_4615(class_2960 id) { loaded.remove(id); }
    public void method_65876(class_2960 id, class_10537 texture) { loaded.put(id, texture.method_65809(new class_3300())); }
}
