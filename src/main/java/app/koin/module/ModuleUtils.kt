package app.koin.module

import org.koin.core.error.DefinitionOverrideException
import org.koin.core.instance.InstanceFactory

@PublishedApi
internal fun failOnDuplicate(factory: InstanceFactory<*>, mapping: String) {
    // This never returns; a duplicate mapping always ends in DefinitionOverrideException.
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}

/**
 * This returns a new list and leaves the receiver list unchanged.
 */
fun List<Module>.plusModule(module: Module): List<Module> = this + listOf(module)
