// Stand-in for a dependency-injection library's internal provider.
package inject

import provider.ValueProvider

fun interface InternalProvider : ValueProvider
