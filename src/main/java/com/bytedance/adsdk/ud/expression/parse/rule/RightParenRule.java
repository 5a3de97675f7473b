/*
 * Closes the innermost open group on ")": it pops nodes back to the nearest LEFT_PAREN or
 * METHOD-type node and replaces them with one node, either a subtree from TreeBuilder or the
 * function node with its arguments.
 */
package com.bytedance.adsdk.ud.expression.parse.rule;

import com.bytedance.adsdk.ud.expression.parse.Parser;
import com.bytedance.adsdk.engine.expression.token.NodeType;
import com.bytedance.adsdk.engine.expression.token.Symbol;
import com.bytedance.adsdk.engine.expression.util.TreeBuilder;
import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.node.impl.FunctionNode;

import java.util.LinkedList;

public class RightParenRule extends ParseRule {
  @Override
  public int parseToken(String exp,
                        int pos,
                        LinkedList linkedList,
                        Parser delegateChain) {
    char c = charAt(pos, exp);
    if (')' != c) {
      return delegateChain.parse(exp, pos, linkedList);
    }


    LinkedList nodes = new LinkedList();

    Node n;
    // Popping newest first and adding each to the front rebuilds source order, e.g. for "(1+2)"
    // the popped 2, +, 1 become [1, +, 2]; the opening marker is removed as well.
    while ((n = (Node) linkedList.pollFirst()) != null
            && n.getType() != NodeType.METHOD
            && n.getType() != Symbol.LEFT_PAREN) {
      nodes.addFirst(n);
    }

    // Running out of nodes means no opener exists, as in "1)"; the message is the text before the
    // parenthesis.
    if (n == null) {
      throw new IllegalArgumentException(
              exp.substring(0, pos));
    }

    if (n.getType() == NodeType.METHOD) {
      // 函数调用：按逗号拆分参数

      FunctionNode function = (FunctionNode) n;
      LinkedList parameterNodes = new LinkedList();
      LinkedList subNodes = new LinkedList();

      // For "max(1,2)" the collected [1, COMMA, 2] splits into two arguments, each built into its
      // own tree; the last group after a comma becomes the final argument, and "f()" gets an empty
      // array.
      for (Node nn : (LinkedList<Node>) nodes) {
        if (nn.getType() == Symbol.COMMA) {
          parameterNodes.add(TreeBuilder.build(subNodes, exp, pos));
          subNodes.clear();
        } else {
          subNodes.addLast(nn);
        }
      }
      if (!subNodes.isEmpty()) {
        parameterNodes.add(TreeBuilder.build(subNodes, exp, pos));
      }

      Node[] parameterArray = (Node[]) parameterNodes.toArray(
              new Node[parameterNodes.size()]);
      function.parameters = parameterArray;

      linkedList.push(function);
    } else {
      Node node = TreeBuilder.build(nodes, exp, pos);
      linkedList.push(node);
    }
    return pos + 1;
  }
}
