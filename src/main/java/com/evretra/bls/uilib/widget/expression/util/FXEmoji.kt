/*
 * Loads emoji definitions from an XML asset on a background task and turns each parsed emoticon
 * into sixteen expression beans through BlExpressionUtil.create. The beans are then published
 * three ways: as the details of a shared group, as a flat list, and as a map keyed by expression
 * name. init() must run first; until the background parse finishes, lookups return null, the list
 * is empty and the group has no details. The list and map are swapped in whole through volatile
 * fields rather than filled in place, so readers on other threads see either the old empty
 * containers or the complete new ones.
 */
package com.evretra.bls.uilib.widget.expression.util

import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean
import com.evretra.bls.uilib.widget.expression.entity.BlExpressionGroupBean
import com.evretra.bls.uilib.widget.expression.entity.Emoticon
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.utils.BLAndroidUtils
import java.io.InputStream
import javax.xml.parsers.SAXParserFactory
import kotlin.jvm.JvmStatic

/**
 * 负责解析emoji表情
 */
object FXEmoji {
    /**
     * Created once under the lazy lock, and holds group id -1. The background parse fills in its details
     * later, so early callers get a group without them.
     */
    private val smallGroup: BlExpressionGroupBean by lazy {
        BlExpressionGroupBean(-1)
    }

    /**
     * Replaced as a whole once parsing ends, never changed in place, so a reader holding the old
     * empty list keeps seeing it empty.
     */
    @Volatile
    private var hxExpressions: MutableList<BlExpressionBean> = mutableListOf()

    /**
     * Keyed by expressionName and swapped in whole after it is fully built.
     */
    @Volatile
    private var hxMaps = HashMap<String, BlExpressionBean>(256)

    @JvmStatic
    fun init() {
        SimpleTask.runInBackground {
            initSmallExpressionThread()
        }
    }

    private fun initSmallExpressionThread() {
        val emoticons = readXmlForSAX()
        // An empty result means the asset was missing or the parse threw; then nothing is
        // published and the group, list and map stay empty.
        if (emoticons.isEmpty()) return

        val expressions = mutableListOf<BlExpressionBean>()
        // Each emoticon adds sixteen beans in this fixed order, so three emoticons give a list of
        // 48, and this order is kept in both the list and the group details.
        for (emoticon in emoticons) {
            expressions.add(BlExpressionUtil.create(emoticon, 1))
            expressions.add(BlExpressionUtil.create(emoticon, 2))
            expressions.add(BlExpressionUtil.create(emoticon, 3))
            expressions.add(BlExpressionUtil.create(emoticon, 6))
            expressions.add(BlExpressionUtil.create(emoticon, 4))
            expressions.add(BlExpressionUtil.create(emoticon, 5))
            expressions.add(BlExpressionUtil.create(emoticon, 11))
            expressions.add(BlExpressionUtil.create(emoticon, 9))
            expressions.add(BlExpressionUtil.create(emoticon, 13))
            expressions.add(BlExpressionUtil.create(emoticon, 15))
            expressions.add(BlExpressionUtil.create(emoticon, 8))
            expressions.add(BlExpressionUtil.create(emoticon, 12))
            expressions.add(BlExpressionUtil.create(emoticon, 7))
            expressions.add(BlExpressionUtil.create(emoticon, 16))
            expressions.add(BlExpressionUtil.create(emoticon, 17))
            expressions.add(BlExpressionUtil.create(emoticon, 14))
        }

        // The group is filled before the map is published, so for a short time the group shows
        // details that getBlExpressionBean cannot yet find.
        smallGroup.expressionDetails = expressions

        hxExpressions = expressions
        // Built locally and assigned only at the end, so no reader ever sees a half-filled map.
        val maps = HashMap<String, BlExpressionBean>(256)
        for (i in 0 until expressions.size) {
            val bean = expressions[i]
            LogUtil.i("添加表情解析规则", bean.expressionName)
            // If two beans share a name, the later one in list order replaces the earlier one.
            maps[bean.expressionName] = bean
            // Runs for every bean on this background thread; its return value is not kept here.
            BlExpressionUtil.getBitmapFromAssets(bean.expressionUrl)
        }
        hxMaps = maps

        LogUtil.i("TAG", "------->fx表情解析规则")
    }

    @JvmStatic
    fun getBlExpressionBean(key: String?): BlExpressionBean? {
        // Returns null for a null key, an unknown name, or any call made before parsing completes.
        return hxMaps[key]
    }

    @JvmStatic
    fun getHxExpressions(): List<BlExpressionBean> {
        return hxExpressions
    }

    @JvmStatic
    fun getFxSmallGroup(): BlExpressionGroupBean {
        return smallGroup
    }

    private fun readXmlForSAX(): List<Emoticon> {
        try {
            val inputStream: InputStream = BLAndroidUtils.app().assets.open("emoji/fx_emoji.xml")
            val saxHelper = SaxHelper()
            //创建SAX工厂
            val factory = SAXParserFactory.newInstance()
            factory.isNamespaceAware = true
            //创建SAX解析器
            val parser = factory.newSAXParser()
            //开始解析，parse()中的第二个参数是DefaultHandler对象，我们用它来接收解析的事件
            //inputStream是XML数据的输入流
            parser.parse(inputStream, saxHelper)
            inputStream.close()
            // The emoticons collected by the SaxHelper handler while the document was parsed.
            return saxHelper.emotions
        } catch (e: Exception) {
            // Any exception during opening or parsing is logged, and the method falls through to
            // the empty list.
            LogUtil.printException(e)
        }
        return emptyList()
    }
}
