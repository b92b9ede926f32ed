package rallatro.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * A component aggregator for {@code com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragment_GeneratedInjector}.
 */
@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = "com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragment_GeneratedInjector"
)
public class SmartAddImageAdFragmentDeps {
}
