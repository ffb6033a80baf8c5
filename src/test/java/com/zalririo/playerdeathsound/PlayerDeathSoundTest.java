/*
 * JUnit tests drive the mod through ExampleHost. Each test writes config/playerdeathsound.json,
 * starts a new client and mod, then plays hits, frames or deaths and checks what the sound and
 * texture managers recorded. The static mod field keeps the last started mod, so it can be
 * unregistered from the event bus before the next one starts and no longer receives events. PNG
 * fixtures go in a temporary directory for each test.
 */
package com.zalririo.playerdeathsound;

import static org.junit.jupiter.api.Assertions.*;

import com.zalririo.playerdeathsound.config.PDSConfig;
import com.zalririo.playerdeathsound.easing.EasingHelper;
import com.zalririo.playerdeathsound.file.FlashImageHandler;
import com.zalririo.playerdeathsound.neoforge.PlayerDeathSoundNeoForge;
import eu.midnightdust.lib.config.MidnightConfig;
import host.ExampleHost;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import javax.imageio.ImageIO;
import net.minecraft.class_2338;
import net.minecraft.class_332;
import net.minecraft.class_5819;
import net.minecraft.client.Minecraft;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerDeathSoundTest {
    /**
     * This is relative to the working directory and matches the config/<modid>.json path that
     * MidnightConfig.init reads.
     */
    static final Path CONFIG = Path.of("config", "playerdeathsound.json");
    static PlayerDeathSoundNeoForge mod;
    @TempDir Path dir;

    // Writes the config (' for "), unloads the last mod and starts the game and the mod through the example host.
    static Minecraft start(String config, double... distances) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The configs are written with single quotes for readability and turned into JSON double
        // quotes here.
        Files.writeString(CONFIG, config.replace('\'', '"'));
        // mod is null on the first start of the run, so nothing is unregistered then.
        if (mod != null) NeoForge.EVENT_BUS.unregister(mod);
        mod = ExampleHost.start(distances);
        return Minecraft.getInstance();
    }

    /**
     * Returns the client so that hits can be nested, as in hit(hit(client, 1), 2).
     */
    static Minecraft hit(Minecraft client, int player) throws Exception {
        ExampleHost.hit(client.level.players().get(player));
        return client;
    }

    // A PNG as wide as its name is long.
    File png(String name) throws Exception {
        File file = dir.resolve(name).toFile();
        // The width encodes the name: a.png is 5 pixels wide and bb.png is 6, which lets a test
        // tell which file was loaded.
        ImageIO.write(new BufferedImage(name.length(), 2, BufferedImage.TYPE_INT_ARGB), "png", file);
        return file;
    }

    Minecraft startFlashing(Object path, double... distances) throws Exception {
        return start("{'playKillSound': true, 'flashRandomImageOnDamage': true, 'flashImageDirOrFilePath': '" + path + "'}", distances);
    }

    @Test
    void startReadsTheConfigFileAndWritesItBackWholeAndTheConfigScreenListsIt() throws Exception {
        // Because this key is absent from the file, start must keep this in-memory false rather
        // than reset it.
        PDSConfig.playKillSound = false; // not in the file
        Minecraft client = start("{'sound': 'CUSTOM', 'flashRandomImageOnDamage': true, 'flashImageDirOrFilePath': 'images', 'effectDistance': 7}");
        var screen = (MidnightConfig.ConfigScreen) ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class)
                .createScreen(client, null);

        // The screen lists every @Entry field with its current value: the file's four keys are
        // read in, and playKillSound keeps false.
        assertEquals("{playKillSound=false, sound=CUSTOM, flashRandomImageOnDamage=true, flashImageDirOrFilePath=images, effectDistance=7}",
                screen.entries.toString());
        // Each entry name must appear quoted in the rewritten file, which shows that init wrote
        // back every entry and not only those it read.
        for (String entry : screen.entries.keySet()) assertTrue(Files.readString(CONFIG).contains('"' + entry + '"'), entry);
    }

    @Test
    void onlyAnotherNearbyPlayerStartingToDiePlaysTheKillSoundOnce() throws Exception {
        // With effectDistance 32, the player 2 blocks away is near and the one 40 away is not. The
        // local player also dies, so the single expected sound rules out both the far player and
        // the local one.
        Minecraft client = start("{'playKillSound': true, 'sound': 'WASTED', 'effectDistance': 32}", 2, 40);
        ExampleHost.kill(client.level.players()); // the local player too

        assertEquals(1, client.sounds.played.size());
        assertEquals("playerdeathsound:wasted", client.sounds.played.get(0).sound().id().toString());
        // The sound is placed at the block of the player 2 blocks away.
        assertEquals(new class_2338(2, 64, 0), client.sounds.played.get(0).pos());
    }

    @Test
    void noKillSoundWhenOffAndDeathVariants() throws Exception {
        // With playKillSound off nothing plays, so getSound(false) is called directly to check the
        // death variant.
        Minecraft client = start("{'playKillSound': false, 'sound': 'DARK_VIPER_SHORT'}", 2);
        ExampleHost.kill(client.level.players());
        assertEquals(List.of(), client.sounds.played);
        assertEquals("playerdeathsound:dark_viper_death_short", PlayerDeathSound.getSound(false).id().toString());
    }

    @Test
    void onlyAnotherPlayerHitWithin3BlocksFlashesOneOfTheImagesFadingOut() throws Exception {
        png("a.png");
        png("bb.png");
        // The nested hits run innermost first: player 1 at 2 blocks, player 2 at 4 blocks, then
        // local player 0. Only the first is within 3 blocks, so one flash plays its one sound.
        Minecraft client = hit(hit(hit(startFlashing(dir, 2, 4), 1), 2), 0); // 2 and 4 blocks away, then the local player

        assertEquals(1, client.sounds.played.size());
        var texture = PlayerDeathSound.id("textures/gui/sprites/custom_image_to_flash.png");
        // A width of 5 or 6 means a.png or bb.png was loaded under the fixed texture id.
        assertTrue(Set.of(5, 6).contains(client.textures.loaded.get(texture).image().method_4307()));
        class_332.Quad first = ExampleHost.frame().get(0), second = ExampleHost.frame().get(0);
        // 427 by 240 matches the window's scaled size. The alpha is copied from the quad itself,
        // so only the texture and size are checked.
        assertEquals(new class_332.Quad(texture, 427, 240, first.alpha()), first);
        // The second frame comes one call later and must be more transparent, which shows the
        // fade.
        assertTrue(first.alpha() > second.alpha());
        client.paused = true;
        // While the client is paused, a frame draws nothing.
        assertEquals(List.of(), ExampleHost.frame());
    }

    @Test
    void hitsThatFlashNothing() throws Exception {
        png("a.png");
        // These four cases are flashing turned off, a path that does not exist, a folder with no
        // PNG, and a path to a non-PNG file. Each case is a separate start, so the earlier mod is
        // unregistered each time.
        Minecraft off = hit(start("{'flashRandomImageOnDamage': false, 'flashImageDirOrFilePath': '" + dir + "'}", 2), 1);
        Minecraft missing = hit(startFlashing(dir.resolve("missing"), 2), 1);
        Files.delete(dir.resolve("a.png"));
        Files.writeString(dir.resolve("notes.txt"), "not an image");
        Minecraft noPng = hit(startFlashing(dir, 2), 1);
        Minecraft notPngFile = hit(startFlashing(dir.resolve("notes.txt"), 2), 1);

        assertEquals(List.of(), off.sounds.played);
        // No case may load the flash texture.
        for (Minecraft client : List.of(off, missing, noPng, notPngFile)) assertEquals(0, client.textures.loaded.size());
    }

    @Test
    void aSinglePngIsUsedAsItIsAndOfSixTheLastFivePicksAreNotRepeated() throws Exception {
        class_5819 random = class_5819.method_43047();
        File image = png("a.png");
        // A path to a single file comes back unchanged.
        assertEquals(image.getPath(), FlashImageHandler.getCustomImagePath(image, random));

        // Five more files, b.png to f.png, make six in the folder.
        for (char name = 'b'; name <= 'f'; name++) png(name + ".png");
        List<String> picks = new ArrayList<>();
        for (int i = 0; i < 30; i++) picks.add(FlashImageHandler.getCustomImagePath(dir.toFile(), random));
        // Each window of six consecutive picks must hold six distinct names. So pick i+6 is the
        // one name missing from picks i+1 to i+5, which is pick i, and the picks cycle with period
        // six.
        for (int i = 6; i <= 30; i++) assertEquals(6, Set.copyOf(picks.subList(i - 6, i)).size(), picks.toString());
    }

    @Test
    void easeInQuintIsTheFifthPower() {
        // 0.5 to the fifth power is 1/32, which is 0.03125.
        assertEquals(0.03125f, EasingHelper.easeInQuint(0.5f));
    }
}
