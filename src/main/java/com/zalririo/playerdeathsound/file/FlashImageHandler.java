/*
 * Picks a random PNG from the configured directory, or takes the configured file directly, and
 * registers it as the flash texture. reloadResources checks the config path and calls
 * getCustomImagePath, which filters candidates through isValidImage and the first-byte isPng
 * check. It then registers a loader under the fixed sprite id that reads the chosen file when
 * invoked. The static recentIndices list keeps the last five picked directory positions, so that
 * repeats can be avoided across calls.
 */
package com.zalririo.playerdeathsound.file;

import com.zalririo.playerdeathsound.PlayerDeathSound;
import com.zalririo.playerdeathsound.config.PDSConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;
import java.util.Vector;

import net.minecraft.class_1011;
import net.minecraft.class_10537;
import net.minecraft.class_10539;
import net.minecraft.class_1060;
import net.minecraft.class_1084;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;
import net.minecraft.class_5819;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FlashImageHandler {

    /**
     * Holds array positions from dir.listFiles(), not files, with the most recent first.
     */
    private static final Vector<Integer> recentIndices = new Vector<>();

    private static void addRecentIndex(int i) {
        // The oldest entry is dropped from the tail before the new one goes to the front, so
        // [4,2,9,1,7] plus 3 becomes [3,4,2,9,1].
        if (recentIndices.size() >= 5) recentIndices.removeLast();
        recentIndices.addFirst(i);
    }

    // Checks only the first byte of the PNG signature (0x89)
    private static boolean isPng(@NotNull File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            // An empty file reads -1, whose hex form is ffffffff, so it counts as not PNG. Any
            // IOException, including a missing file, is rethrown unchecked.
            return Integer.toHexString(fis.read()).equals("89");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean isValidImage(@NotNull File file) {
        // Short-circuit order means isPng only opens entries that are readable regular files.
        return file.canRead() && file.isFile() && isPng(file);
    }

    private static boolean anyValidImage(File[] files, boolean skipRecent) {
        for (int i = 0; i < files.length; i++) {
            // With skipRecent set, positions listed in recentIndices are passed over, so the
            // result says whether a valid image exists outside the recent list.
            if ((!skipRecent || !recentIndices.contains(i)) && isValidImage(files[i])) return true;
        }
        return false;
    }

    @Nullable
    public static String getCustomImagePath(@NotNull File dir, class_5819 rand) {
        if (dir.exists() && dir.canRead()) {
            File file = null;

            // An empty directory returns null. A null listing throws NullPointerException from
            // requireNonNull.
            if (dir.isDirectory() && Objects.requireNonNull(dir.listFiles()).length > 0) {
                File[] files = dir.listFiles();

                if (files != null && anyValidImage(files, false)) {
                    // Recently shown images are only skipped while another valid one is available
                    boolean avoidRecent = files.length >= 6 && anyValidImage(files, true);
                    // Retries random positions until one passes. The loop ends only because the
                    // earlier anyValidImage calls proved that such a position exists, and each
                    // attempt reopens the file for isPng.
                    do {
                        int i = rand.method_43048(files.length);

                        if (!avoidRecent) {
                            if (isValidImage(files[i])) {
                                addRecentIndex(i);
                                file = files[i];
                                break;
                            }
                        } else if (isValidImage(files[i]) && !recentIndices.contains(i)) {
                            addRecentIndex(i);
                            file = files[i];
                            break;
                        }
                    } while (true);
                }

            } else if (dir.isFile()) {
                file = dir;
            }

            // A file path given directly gets the same existence and first-byte test here, but it
            // is never recorded in recentIndices.
            return file != null && file.exists() && isPng(file) ? file.getPath() : null;
        }

        return null;
    }

    public static void reloadResources() {
        class_1060 tm = class_310.method_1551().method_1531();
        class_2960 texture = PlayerDeathSound.id("textures/gui/sprites/custom_image_to_flash.png");

        String rawPath = getCustomImagePath(new File(PDSConfig.flashImageDirOrFilePath), class_5819.method_43047());

        boolean configPathSet = !PDSConfig.flashImageDirOrFilePath.isEmpty();
        boolean pathExists = Files.exists(Paths.get(PDSConfig.flashImageDirOrFilePath));
        boolean validFileFound = rawPath != null;

        // Each failure case logs its own message and returns before the texture manager is
        // touched.
        if (!configPathSet) {
            PlayerDeathSound.LOGGER.error("Custom image directory or file path not specified in config");
            return;
        } else if (!pathExists) {
            PlayerDeathSound.LOGGER.error("Specified custom image directory or file does not exist [Path: \"{}\"]", PDSConfig.flashImageDirOrFilePath);
            return;
        } else if (!validFileFound) {
            PlayerDeathSound.LOGGER.error("No valid file(s) found in the specified custom image directory [Path: \"{}\"]", PDSConfig.flashImageDirOrFilePath);
            return;
        }

        tm.method_4615(texture);
        tm.method_65876(
                texture,
                new class_10537(texture) {
                    public class_10539 method_65809(class_3300 rm) {
                        try (FileInputStream fis = new FileInputStream(rawPath)) {
                            class_1011 image = class_1011.method_4309(fis);
                            // The first flag is true only when the larger side exceeds 64 pixels,
                            // so 128x32 gives true and 64x64 gives false.
                            class_1084 metadata = new class_1084(
                                    Math.max(image.method_4307(), image.method_4323()) > 64,
                                    false
                            );

                            return new class_10539(image, metadata);
                        } catch (Exception e) {
                            PlayerDeathSound.LOGGER.error(
                                    "Specified custom image directory or file failed to load! [Path: \"{}\"]", rawPath, e);

                            // The failure is logged with the path and exception, then rethrown
                            // unchecked to whatever invokes this loader.
                            throw new RuntimeException(e);
                        }
                    }
                }
        );
    }

}
