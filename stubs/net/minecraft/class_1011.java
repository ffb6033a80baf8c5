// Stand-in: game's image, read with javax.imageio.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public record class_1011(BufferedImage image) {
    /**
     * Unreadable data gives a null image here, whereas the game's reader throws.
     */
    public static class_1011 method_4309(InputStream stream) throws IOException { return new class_1011(ImageIO.read(stream)); }

    public int method_4307() { return image.getWidth(); }
    public int method_4323() { return image.getHeight(); }
}
