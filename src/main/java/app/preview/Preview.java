/*
 * Defines the preview camera use case: a default executor, a preset default config, and a builder.
 * The builder stamps the target class and a unique target name into its options. It rejects a
 * config that sets both a target resolution and a target aspect ratio.
 */
package app.preview;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.UseCaseConfig;

import java.util.UUID;
import java.util.concurrent.Executor;

import executors.ExecutorProvider;
import targets.TargetOptions;

public final class Preview
        extends CameraUseCase {

    public static final Defaults DEFAULTS = new Defaults();
    public static final Executor DEFAULT_EXECUTOR = ExecutorProvider.mainExecutor();

    /**
     * Starts as the main-thread executor shared through DEFAULT_EXECUTOR.
     */
    public Executor executor = DEFAULT_EXECUTOR;
    public boolean surfaceRequested = false;

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public Preview(PreviewConfig config) {
        super(config);
    }

    @Override
    public String toString() {
        StringBuilder a2 = android.support.v4.media.b_2.a("Preview:");
        a2.append(getName());
        return a2.toString();
    }

    public static final class Defaults {

        public static final PreviewConfig DEFAULT_CONFIG;

        static {
            // Built once when Defaults is first loaded: surface occupancy priority 2 and target
            // aspect ratio 0, both inserted at OPTIONAL priority.
            Builder builder = new Builder();
            MutableOptionsBundle bundle = builder.mutableConfig;
            Config.Option option = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
            Config.OptionPriority priority = Config.OptionPriority.OPTIONAL;
            bundle.insertOption(option, priority, 2);

            builder.mutableConfig.insertOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, priority, 0);

            DEFAULT_CONFIG = builder.getConfig();
        }
    }

    public static final class Builder {

        public final MutableOptionsBundle mutableConfig;

        public Builder(MutableOptionsBundle bundle) {
            this.mutableConfig = bundle;
            // A bundle that already names a different target class is refused. Example: a bundle
            // with ImageCapture.class as target class throws IllegalArgumentException here.
            Class cls = bundle.retrieveOption(TargetOptions.OPTION_TARGET_CLASS, null);
            if (cls != null && !cls.equals(Preview.class)) {
                throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
            }
            bundle.insertOption(TargetOptions.OPTION_TARGET_CLASS, Config.OptionPriority.OPTIONAL, Preview.class);
            Config.Option option = TargetOptions.OPTION_TARGET_NAME;
            // An existing target name is kept. Otherwise "app.preview.Preview-" plus a random UUID
            // is added, so each builder without one gets a distinct name.
            if (bundle.retrieveOption(option, null) == null) {
                bundle.insertOption(option, Config.OptionPriority.OPTIONAL, Preview.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
        }

        public Preview build() {
            // Either option alone, or neither, is accepted; only both together throw.
            if (this.mutableConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO, null) == null
                    || this.mutableConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, null) == null) {
                return new Preview(getConfig());
            }
            throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
        }

        public Builder() {
            this(MutableOptionsBundle.create());
        }

        public PreviewConfig getConfig() {
            return new PreviewConfig(OptionsBundle.from(this.mutableConfig));
        }
    }
}
