package app.carlist

import bm0.c0_2

import em0.k0_2
import em0.l0_2
import androidx.camera.core.t0_2
import androidx.camera.core.t1_2

import java.util.Objects

// Puts the loaded schema of each property on the builder, skipping the id keyword entry unless its value is a k0_2.
class PropertySchemaCollector(
    private val loader: t1_2,
    private val builder: c0_2.a_2,
) : l0_2 {

    override fun a(name: String, value: t0_2) {
        if (name != loader.a.a.d.idKeyword() || value is k0_2) {
            val schema = loader.b.c(value).a()
            Objects.requireNonNull(schema, "schema cannot be null")
            builder.l.put(name, schema)
            builder.u = builder.u or (schema.e != null)
        }
    }
}
