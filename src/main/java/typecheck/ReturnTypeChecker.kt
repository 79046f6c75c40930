/*
 * Checks that a function descriptor's return type equals one built-in type, with one singleton
 * checker each for Boolean, Int and Unit. Each checker resolves the expected type from the
 * descriptor's own built-ins and compares the two with ==.
 */
package typecheck

import types.KotlinType
import builtins.BuiltInsProvider
import descriptors.FunctionDescriptor
import util.DescriptorUtils

/**
 * The private constructor limits instances to the nested objects below.
 */
abstract class ReturnTypeChecker private constructor(
    private val typeName: String,
    private val typeCheck: BuiltInsProvider.() -> KotlinType
) : ReturnTypeValidator {

    override fun isReturnTypeValid(functionDescriptor: FunctionDescriptor): Boolean = functionDescriptor.returnType == DescriptorUtils.builtInsOf(functionDescriptor).typeCheck()

    override val description: String = "must return $typeName"

    override fun describeInvalid(functionDescriptor: FunctionDescriptor): String = super.describeInvalid(functionDescriptor)

    object BooleanReturnChecker : ReturnTypeChecker("Boolean", { booleanType })

    object IntReturnChecker : ReturnTypeChecker("Int", { intType })

    object UnitReturnChecker : ReturnTypeChecker("Unit", { unitType })
}
