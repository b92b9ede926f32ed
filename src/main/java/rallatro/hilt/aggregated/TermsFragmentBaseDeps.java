package rallatro.hilt.aggregated;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * A component aggregator for {@code com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragmentBase_GeneratedInjector}.
 */
@AggregatedDeps(
    components = {
      "dagger.hilt.android.components.FragmentComponent"
    },
    entryPoints = "com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragmentBase_GeneratedInjector"
)
public class TermsFragmentBaseDeps {
}
