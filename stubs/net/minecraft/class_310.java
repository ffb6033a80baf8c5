// Stand-in: game client.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_742 field_1724;
    public boolean paused;
    public final class_1060 textures = new class_1060();
    public final class_1144 sounds = new class_1144();

    public class_310() { instance = this; }
    public static class_310 method_1551() { return instance; }
    public boolean method_1493() { return paused; }
    public class_1041 method_22683() { return new class_1041(); }
    public class_1060 method_1531() { return textures; }
    public class_1144 method_1483() { return sounds; }
    /**
     * Runs the task at once, unlike the game's client, which queues tasks sent from other threads.
     */
    public void execute(Runnable task) { task.run(); }
}
