package rallatro.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * A component aggregator for {@code com.pelsarix.rallatro.app_blocks.menu.InitActivity_GeneratedInjector}.
 */
@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.ActivityComponent"
    },
    entryPoints = "com.pelsarix.rallatro.app_blocks.menu.InitActivity_GeneratedInjector"
)
public class InitActivityDeps {
}
