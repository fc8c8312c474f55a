/*
 * Wraps a member scope and filters what it returns so that only the most specific member of each
 * overridable group of callables stays. The nested factory builds the underlying scope from a
 * collection of types. It wraps that scope in this class only when two or more scopes remain after
 * compaction. With fewer, no filtering is applied.
 */
package scope

import descriptors.CallableDeclaration
import descriptors.Declaration
import descriptors.FunctionDeclaration
import descriptors.PropertyDeclaration
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import lookup.LookupSite
import names.DeclarationName
import overriding.selectMostSpecificInEachOverridableGroup
import types.HiddenState
import app.net.util.HashCombiner

/**
 * Member scope over several types that keeps only the most specific member of each overridable group.
 */
class MergedMemberScope(private val memberScope: MemberScope) : AbstractMemberScope() {

    override fun getContributedDescriptors(
        kindFilter: KindFilter,
        nameFilter: (DeclarationName) -> Boolean
    ): Collection<Declaration> {
        // Callables and other declarations are split because only callables take part in override
        // grouping. Non-callables are appended unchanged after the filtered callables.
        val descriptors = super.getContributedDescriptors(kindFilter, nameFilter)
        val callableDescriptors = mutableListOf<CallableDeclaration>()
        val otherDescriptors = mutableListOf<Declaration>()
        descriptors.forEach {
            when (it) {
                is CallableDeclaration -> callableDescriptors.add(it)
                else -> otherDescriptors.add(it)
            }
        }
        return callableDescriptors.selectMostSpecificInEachOverridableGroup { this } + otherDescriptors
    }

    override fun a(
        name: DeclarationName,
        location: LookupSite
    ): Collection<PropertyDeclaration> =
        super.a(name, location).selectMostSpecificInEachOverridableGroup { this }

    override fun c(
        name: DeclarationName,
        location: LookupSite
    ): Collection<FunctionDeclaration> =
        super.c(name, location).selectMostSpecificInEachOverridableGroup { this }

    override fun getMemberScope(): MemberScope {
        return memberScope
    }

    open class MemberScopeFactory {
        fun create(message: String, types: Collection<HiddenState>): MemberScope {
            val scopes = types.mapTo(ArrayList(types.size)) { it.memberScope }
            val memberScopes = HashCombiner.compact(scopes)
            // After compaction, zero scopes give MemberScope.b_2.b, one scope is used as is, and
            // more are combined into a CompositeMemberScope built with message.
            val memberScope: MemberScope = when (memberScopes.size) {
                0 -> MemberScope.b_2.b
                1 -> memberScopes[0]
                else -> CompositeMemberScope(message, memberScopes.toTypedArray<MemberScope>())
            }
            // For example, two types with distinct scopes give a MergedMemberScope over a
            // composite, while a single type gives its own scope back unwrapped.
            return when (memberScopes.size) {
                0,
                1 -> memberScope
                else -> MergedMemberScope(memberScope)
            }
        }
    }

    companion object : MemberScopeFactory()
}
