/*
 * Converts MenuBean to and from a JSON object with the keys main_menu, side_menu, text, url and
 * ad_mini_program_path. fromJson walks the object once, stores each value in a local, and builds
 * the bean directly or through a cached reflective constructor, choosing by a bit mask. toJson
 * writes the five keys in a fixed order. Both directions use the same child adapters built once
 * from the given Moshi instance.
 */
package com.braveren.papaedu.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * GeneratedJsonAdapter for MenuBean
 * ```
 *
 * @param moshi
 */
class MenuBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuBean>() {

    /**
     * Key order matters: selectName returns the index into this list, and fromJson's when branches
     * 0 to 4 depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("main_menu", "side_menu", "text", "url", "ad_mini_program_path")

    private val mutableListOfMainMenuAdapter: JsonAdapter<List<MainMenu>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MainMenu::class.java
            ),
            emptySet(),
            "main_menu"
        )

    /**
     * This has the same list type as the adapter above; the difference is in how the caller treats
     * null, which is kept for text and url instead of being rejected.
     */
    private val nullableMutableListOfMainMenuAdapter: JsonAdapter<List<MainMenu>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MainMenu::class.java
            ),
            emptySet(),
            "text"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ad_mini_program_path")

    /**
     * Holds the reflective constructor after the first lookup so later decodes skip
     * getDeclaredConstructor; volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MenuBean>? = null

    override fun fromJson(reader: JsonReader): MenuBean {
        var mainMenu: List<MainMenu>? = null
        var sideMenu: List<MainMenu>? = null
        var text: List<MainMenu>? = null
        var url: List<MainMenu>? = null
        var ad_mini_program_path: String? = null

        // Starts with all bits set, and each bit that is cleared marks a parameter that was
        // actually read; only bit 4, for ad_mini_program_path, is ever cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    mainMenu = mutableListOfMainMenuAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "main_menu",
                            "main_menu",
                            reader
                        )
                }
                1 -> {
                    sideMenu =
                        mutableListOfMainMenuAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "side_menu",
                                "side_menu",
                                reader
                            )
                }
                // An explicit JSON null is stored as null here, while null for main_menu,
                // side_menu or ad_mini_program_path throws unexpectedNull.
                2 -> text = nullableMutableListOfMainMenuAdapter.fromJson(reader)
                3 -> url = nullableMutableListOfMainMenuAdapter.fromJson(reader)
                4 -> {
                    ad_mini_program_path =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "ad_mini_program_path",
                                "ad_mini_program_path",
                                reader
                            )
                    // Clearing bit 4 turns -1 into 0xFFFFFFEF, which is -17.
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // -17 means ad_mini_program_path was read, so the cast is valid and the normal constructor
        // is called; a missing main_menu or side_menu still throws missingProperty.
        return if (mask0 == -17) {
            MenuBean(mainMenu ?: throw Util.missingProperty("main_menu", "main_menu", reader),
                sideMenu ?: throw Util.missingProperty("side_menu", "side_menu", reader),
                text,
                url,
                ad_mini_program_path as String
            )
        } else {
            // This is the Kotlin default-argument constructor, with the five values followed by an
            // int mask and a marker. Set mask bits mark parameters for which the class supplies
            // its own default, so a missing ad_mini_program_path arrives with bit 4 still set.
            val localConstructor = constructorRef ?: MenuBean::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(
                mainMenu ?: throw Util.missingProperty("main_menu", "main_menu", reader),
                sideMenu ?: throw Util.missingProperty("side_menu", "side_menu", reader),
                text,
                url,
                ad_mini_program_path,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MenuBean?) {
        // A null value fails with IllegalArgumentException; nullSafe() is the wrapper that handles
        // null before this method is reached.
        requireNotNull(value)
        {
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        }
        writer.beginObject()
        writer.name("main_menu")
        mutableListOfMainMenuAdapter.toJson(writer, value.main_menu)
        writer.name("side_menu")
        mutableListOfMainMenuAdapter.toJson(writer, value.side_menu)
        writer.name("text")
        nullableMutableListOfMainMenuAdapter.toJson(writer, value.text)
        writer.name("url")
        nullableMutableListOfMainMenuAdapter.toJson(writer, value.url)
        writer.name("ad_mini_program_path")
        stringAdapter.toJson(writer, value.ad_mini_program_path)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is exact: 21 characters for the prefix, 8 for MenuBean and 1 for the
        // parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("MenuBean").append(')')
        }
    }
}
