// Rewrites the android.support.* references of the AARs under the given folders to androidx (Jetifier), in place.
// AARs that already refer to androidx are left as they are, so a second run changes nothing.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.*;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        for (String dir : args) {
            if (!Files.isDirectory(Paths.get(dir))) continue;
            try (var s = Files.walk(Paths.get(dir))) {
                for (Path aar : s.filter(f -> f.toString().endsWith(".aar")).toList()) {
                    File out = new File(aar + ".jetified");
                    p.transform2(Set.of(new FileMapping(aar.toFile(), out)), true, true);
                    Files.move(out.toPath(), aar, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
