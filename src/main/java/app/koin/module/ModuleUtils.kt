package app.koin.module

import error.DuplicateDefinitionException
import org.koin.core.instance.d

@PublishedApi
internal fun failOnDuplicate(factory: d<*>, mapping: String) {
    // This never returns; a duplicate mapping always ends in DuplicateDefinitionException.
    throw DuplicateDefinitionException("Already existing definition for ${factory.f()} at $mapping")
}

/**
 * This returns a new list and leaves the receiver list unchanged.
 */
fun List<Module>.plusModule(module: Module): List<Module> = this + listOf(module)
