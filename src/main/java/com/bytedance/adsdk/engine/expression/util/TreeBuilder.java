package com.bytedance.adsdk.engine.expression.util;

import com.bytedance.adsdk.engine.expression.node.Node;
import com.bytedance.adsdk.engine.expression.node.impl.OperatorNode;
import com.bytedance.adsdk.engine.expression.token.NodeType;
import com.bytedance.adsdk.engine.expression.token.Operator;

import java.util.List;

/**
 * Folds a flat run of tokens (operands and operators, in source order) into one tree, by operator
 * precedence. Binary operators are left-associative, "!" is prefix, and "a ? b : c" is
 * right-associative and binds loosest.
 */
public final class TreeBuilder {

  private final List<Node> nodes;
  private final String exp;
  private final int pos;
  private int index;

  private TreeBuilder(List<Node> nodes, String exp, int pos) {
    this.nodes = nodes;
    this.exp = exp;
    this.pos = pos;
  }

  /**
   * Returns the root, or null for an empty run. exp and pos only serve the error message.
   */
  public static Node build(List<Node> nodes, String exp, int pos) {
    if (nodes.isEmpty()) {
      return null;
    }
    TreeBuilder builder = new TreeBuilder(nodes, exp, pos);
    // Starting at precedence 0 lets every operator, the ternary included, fold at the top level.
    Node root = builder.expression(0);
    // Tokens left over, such as a stray ':' that stopped the loop, make the run invalid.
    if (builder.index != nodes.size()) {
      throw builder.error();
    }
    return root;
  }

  private Node expression(int minPrecedence) {
    Node left = operand();
    while (index < nodes.size()) {
      Operator operator = unboundOperator(nodes.get(index));
      if (operator == null) {
        throw error();
      }
      // ':' closes the middle of a ternary; the ternary itself consumes it.
      if (operator == Operator.COLON || operator.precedence < minPrecedence) {
        break;
      }
      OperatorNode node = (OperatorNode) nodes.get(index++);
      if (operator == Operator.QUESTION) {
        // The middle branch restarts at 0, so a?b?c:d:e nests the inner ternary there.
        Node whenTrue = expression(0);
        if (index >= nodes.size() || unboundOperator(nodes.get(index)) != Operator.COLON) {
          throw error();
        }
        index++;
        // The false branch parses at the same precedence, so a?b:c?d:e groups as a?b:(c?d:e).
        node.operands = new Node[]{left, whenTrue, expression(operator.precedence)};
      } else {
        // The right side at precedence+1 keeps binary operators left-associative: a-b-c becomes
        // (a-b)-c.
        node.operands = new Node[]{left, expression(operator.precedence + 1)};
      }
      left = node;
    }
    return left;
  }

  private Node operand() {
    if (index >= nodes.size()) {
      throw error();
    }
    Node node = nodes.get(index++);
    Operator operator = unboundOperator(node);
    if (operator == Operator.NOT) {
      ((OperatorNode) node).operands = new Node[]{operand()};
      return node;
    }
    // Another operator, a comma or paren marker, or an unclosed call cannot stand as an operand.
    if (operator != null || !(node.getType() instanceof NodeType) || node.getType() == NodeType.METHOD) {
      throw error();
    }
    return node;
  }

  private static Operator unboundOperator(Node node) {
    return node.getType() instanceof Operator ? (Operator) node.getType() : null;
  }

  private IllegalArgumentException error() {
    // pos bounds the text shown; exp must be at least pos characters long or substring throws.
    return new IllegalArgumentException("Incomplete expression, problem range:" + exp.substring(0, pos));
  }
}
