/*
 * Bundles several small serialization callbacks into one Callback, and the integer a picks the
 * branch that invoke runs. Each branch casts its argument to the type it expects, so a mismatched
 * argument fails with ClassCastException.
 */
package androidx.savedstate.serialization

import checks.ClassChecks
import com.ok.common.base.BaseVMActivity
import descriptors.DescriptorBuilder
import descriptors.LazyDescriptor
import elements.DescriptorElementFunction
import format.StringQuoting
import functions.Callback
import json.JsonValue
import lookup.SerializerLookup
import serial.FallbackSerializer
import serial.Serializer
import types.ClassRef
import wrappers.Serializers

/**
 * Several small functions in one class; [a] selects which one [invoke] runs.
 */
class a_2(@JvmField val a: Int) : Callback {

    /**
     * owner is accepted but dropped; only a is kept.
     */
    constructor(owner: Any?, a: Int) : this(a)

    override fun invoke(p: Any?): Any? {
		when(a){
			0->{
				val p = p as List<Serializer>
				return SavedStateConfig_androidKt.a(p)
			}
			1->{
				val p = p as ClassRef
				// A registered serializer wins. Otherwise a FallbackSerializer is built only when
				// ClassChecks allows it, and null is returned if it does not.
				return SerializerLookup.find(p) ?: if (ClassChecks.canFallBack(p)) FallbackSerializer(p) else null
			}
			2->{
				val p = p as ClassRef
				val serializer: Serializer? = SerializerLookup.find(p) ?: if (ClassChecks.canFallBack(p)) FallbackSerializer(p) else null
				// Same lookup as case 1, but a found serializer is wrapped so it also accepts
				// null. No serializer still yields null.
				return serializer?.let { Serializers.nullableOf(it) }
			}
			3->{
				val builder = p as DescriptorBuilder
				// Adds five named JSON elements to the builder in place, each as a LazyDescriptor
				// over a DescriptorElementFunction with its own index from 3 to 7.
				DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(DescriptorElementFunction(3)))
				DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(DescriptorElementFunction(4)))
				DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(DescriptorElementFunction(5)))
				DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(DescriptorElementFunction(6)))
				DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(DescriptorElementFunction(7)))
				return Unit
			}
			4->{
				val p = p as Map.Entry<String, JsonValue>
				val (key, value) = p
			// Writes the key through StringQuoting, then a colon, then the value's toString.
			return buildString {
    StringQuoting.appendQuoted(key, this)
    append(':')
    append(value)
}

			}
			5->{
				// no argument is accepted: null and any other value both fail
				if (p == null) {
					val state = BaseVMActivity.state
					throw NullPointerException()
				}
				throw ClassCastException()
			}
			else->{
				if (p == null) {
					throw NullPointerException()
				}
				throw ClassCastException()
			}
		}
    }

}
