/*
 * Checks how ExpressionParser builds its node tree by rendering the tree as prefix text, so that
 * tests can compare shapes as strings. The cases cover operator precedence, the ternary and
 * function calls, when a minus belongs to a number, and rejection of incomplete input.
 */
package com.bytedance.adsdk.ud

import com.bytedance.adsdk.engine.expression.node.Node
import com.bytedance.adsdk.engine.expression.node.impl.FunctionNode
import com.bytedance.adsdk.engine.expression.node.impl.KeywordNode
import com.bytedance.adsdk.engine.expression.node.impl.NumberNode
import com.bytedance.adsdk.engine.expression.node.impl.OperatorNode
import com.bytedance.adsdk.engine.expression.node.impl.StringNode
import com.bytedance.adsdk.engine.expression.node.impl.VariableNode
import com.bytedance.adsdk.ud.error.ExpressionWrapException
import com.bytedance.adsdk.ud.expression.ExpressionParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExpressionParserTest {

    /**
     * Parses with the root parser and renders the root node; any parse failure propagates to the
     * caller.
     */
    private fun tree(exp: String) = show(ExpressionParser(exp, ExpressionParser.rootParser).root)

    /**
     * Prints operators in prefix form and function calls with their arguments. Numbers carry their
     * boxed type, so Integer and Float literals differ in the output, and unknown node types print
     * behind a question mark.
     */
    private fun show(n: Node): String = when (n) {
        is OperatorNode -> n.operands.joinToString(" ", "(${n.operator.symbol} ", ")") { show(it) }
        is FunctionNode -> n.parameters.joinToString(", ", "${n.name}(", ")") { show(it) }
        is NumberNode -> "${n.value}:${n.value.javaClass.simpleName}"
        is StringNode -> "'${n.value}'"
        is VariableNode -> n.name
        is KeywordNode -> n.word
        else -> "?$n"
    }

    @Test
    fun buildsTheTreeByPrecedence() {
        assertEquals("(+ a (* b 2:Integer))", tree("a + b * 2"))
        // The ternary binds loosest: the comparison of the call result with x becomes its
        // condition, and the two quoted strings become its branches.
        assertEquals("(? (> max(1:Integer, 2:Integer) x) 'y' 'n')", tree("max(1, 2) > x ? 'y' : 'n'"))
        assertEquals("(|| (&& (! a) b) (== c true))", tree("!a && b || c == true"))
    }

    @Test
    fun minusAfterParenOrCommaIsASign() {
        assertEquals("-1:Integer", tree("(-1)"))
        // -2.5 comes out as a Float literal, and -1 as an Integer.
        assertEquals("max(-1:Integer, -2.5:Float)", tree("max(-1,-2.5)"))
        // After a closing paren the minus stays binary even with no space before the digit, so the
        // tree subtracts 1 rather than holding a negative literal.
        assertEquals("(- (+ a 1:Integer) 1:Integer)", tree("(a + 1) -1"))
    }

    @Test
    fun incompleteExpressionsAreRefused() {
        // Each input lacks something: a right operand, a ternary branch, a closing paren, or an
        // operator between operands. The assertion message names the failing input.
        for (exp in listOf("a +", "a ? b", "max(1", "a b")) {
            assertThrows(exp, ExpressionWrapException::class.java) { tree(exp) }
        }
    }
}
