// Stand-in: game's client world.
package net.minecraft;

import java.util.List;

public class class_638 {
    public final class_5819 field_9229 = class_5819.method_43047();
    private final List<class_742> players;

    public class_638(List<class_742> players) { this.players = players; }
    public List<class_742> players() { return players; }
    /**
     * Searches players only, unlike the game's world, which finds any entity by id.
     */
    public class_1297 method_8469(int id) { return players.stream().filter(player -> player.id == id).findFirst().orElse(null); }
}
