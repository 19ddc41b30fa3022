/*
 * Parses the text once, in the constructor, into an immutable tree of Node records, and evalFunc
 * walks that tree recursively for each x. computeDeriv builds a second tree from the first by
 * symbolic rules, so evalDeriv gives NaN until it has run on a parsed function. Parsing is
 * recursive descent over the string with one cursor, pos. Any syntax error is thrown as
 * IllegalArgumentException and caught in the constructor, which leaves the tree null. Evaluation
 * follows double arithmetic, so domain errors come back as NaN or infinities rather than as
 * exceptions.
 */
package com.bribefen.functionparser;

import java.util.Set;

/**
 * Parses a real function of one named variable, evaluates it, and differentiates it symbolically.
 * Knows + - * / ^, implicit multiplication, the constants pi and e, and the usual functions.
 */
public class FunctionParser {
  /**
   * These names become one-argument calls only when "(" follows them; any other run of letters
   * that is not the variable, pi or e fails to parse.
   */
  private static final Set<String> FUNCTIONS = Set.of("sin", "cos", "tan", "asin", "acos", "atan",
      "sinh", "cosh", "tanh", "exp", "ln", "log", "sqrt", "abs");

  /**
   * Expression tree node; op is "#" (number), "x" (the variable), "neg", + - * / ^ or a function.
   */
  private record Node(String op, Node a, Node b, double value) {}

  /**
   * Null when the text did not parse or left characters unread; funcHasError, evalFunc and
   * computeDeriv test it for null.
   */
  private Node function;
  /**
   * Stays null until computeDeriv runs on a non-null function.
   */
  private Node deriv;
  // Parser state
  private String text;
  private String variable;
  /**
   * Index of the next unread character of text; peek and eat move it past blanks and consumed
   * characters.
   */
  private int pos;

  /**
   * A parser without a function: funcHasError is true, evalFunc gives NaN.
   */
  public FunctionParser() {
  }

  public FunctionParser(String function, String variable) {
    text = function;
    this.variable = variable;
    try {
      Node parsed = sum();
      // Trailing text stops sum early, so the string is accepted only if the cursor has reached
      // the end: "x)" parses x, then sees ")" and leaves function null.
      if (peek() == 0) {
        this.function = parsed;
      }
    }
    catch (IllegalArgumentException e) {
      // syntax error: function stays null
    }
  }

  public boolean funcHasError() {
    return function == null;
  }

  public void computeDeriv() {
    deriv = function == null ? null : derivative(function);
  }

  public boolean derivHasError() {
    return deriv == null;
  }

  public double evalFunc(double x) {
    return function == null ? Double.NaN : eval(function, x);
  }

  public double evalDeriv(double x) {
    return deriv == null ? Double.NaN : eval(deriv, x);
  }

  // Recursive descent: sum > product > unary > power > primary.

  private Node sum() {
    Node n = product();
    // A loop rather than recursion makes + and - left-associative, so "5-2-1" is (5-2)-1 = 2.
    while (true) {
      if (eat('+')) n = binary("+", n, product());
      else if (eat('-')) n = binary("-", n, product());
      else return n;
    }
  }

  private Node product() {
    Node n = unary();
    while (true) {
      // c is read before the eat calls, which move pos past blanks only, so the implicit test sees
      // the same character. "2x^2" becomes 2*(x^2), since power parses the right factor.
      char c = peek();
      if (eat('*')) n = binary("*", n, unary());
      else if (eat('/')) n = binary("/", n, unary());
      else if (c == '(' || Character.isLetter(c)) n = binary("*", n, power());  // implicit
      else return n;
    }
  }

  private Node unary() {
    // Minus sits above power, so "-x^2" is neg(x^2), which is -4 at x = 2.
    if (eat('-')) return apply("neg", unary());
    if (eat('+')) return unary();
    return power();
  }

  /** The exponent is parsed by unary, which makes ^ right-associative and allows 2^-x. */
  private Node power() {
    Node n = primary();
    return eat('^') ? binary("^", n, unary()) : n;
  }

  private Node primary() {
    char c = peek();
    if (eat('(')) {
      Node n = sum();
      expect(')');
      return n;
    }
    if (Character.isDigit(c) || c == '.') return number();
    if (Character.isLetter(c)) {
      // Letters and digits are read as one name, so "sinx" or "x2" is a single unknown name and
      // throws rather than splitting.
      int start = pos;
      while (Character.isLetterOrDigit(at(pos))) pos++;
      String name = text.substring(start, pos);
      if (name.equals(variable)) return new Node("x", null, null, 0);
      if (name.equals("pi")) return number(Math.PI);
      if (name.equals("e")) return number(Math.E);
      // A function needs its argument in parentheses; "sin x" reaches the throw below.
      if (FUNCTIONS.contains(name) && eat('(')) {
        Node n = apply(name, sum());
        expect(')');
        return n;
      }
    }
    throw new IllegalArgumentException();
  }

  /** Reads digits with an optional point; e/E starts an exponent only before [sign] digit. */
  private Node number() {
    int start = pos;
    skipDigits();
    if (at(pos) == '.') {
      pos++;
      skipDigits();
    }
    // "2e3" reads as 2000, while in "2e" the e is left unread and product makes it 2*e.
    if (at(pos) == 'e' || at(pos) == 'E') {
      int p = at(pos + 1) == '+' || at(pos + 1) == '-' ? pos + 2 : pos + 1;
      if (Character.isDigit(at(p))) {
        pos = p;
        skipDigits();
      }
    }
    // A lone "." throws NumberFormatException, an IllegalArgumentException.
    return number(Double.parseDouble(text.substring(start, pos)));
  }

  private void skipDigits() {
    while (Character.isDigit(at(pos))) pos++;
  }

  /**
   * Past the end this returns char 0, which no digit, letter or blank test matches, so every
   * scanning loop stops there.
   */
  private char at(int i) {
    return i < text.length() ? text.charAt(i) : 0;
  }

  /** The next non-blank character, 0 at the end. */
  private char peek() {
    while (Character.isWhitespace(at(pos))) pos++;
    return at(pos);
  }

  private boolean eat(char c) {
    if (peek() != c) return false;
    pos++;
    return true;
  }

  private void expect(char c) {
    // Thrown up to the constructor's catch, so an unclosed "(" leaves function null.
    if (!eat(c)) throw new IllegalArgumentException();
  }

  private static Node number(double value) {
    return new Node("#", null, null, value);
  }

  private static Node binary(String op, Node a, Node b) {
    return new Node(op, a, b, 0);
  }

  private static Node apply(String op, Node a) {
    return new Node(op, a, null, 0);
  }

  private static boolean hasVariable(Node n) {
    return n != null && (n.op.equals("x") || hasVariable(n.a) || hasVariable(n.b));
  }

  /**
   * Both children are evaluated before the switch, and a missing child reads as 0.
   */
  private static double eval(Node n, double x) {
    double a = n.a == null ? 0 : eval(n.a, x);
    double b = n.b == null ? 0 : eval(n.b, x);
    return switch (n.op) {
      case "#" -> n.value;
      case "x" -> x;
      case "neg" -> -a;
      case "+" -> a + b;
      case "-" -> a - b;
      case "*" -> a * b;
      case "/" -> a / b;
      // A negative base with a fractional exponent gives NaN, as in (-8)^(1/3).
      case "^" -> Math.pow(a, b);
      case "sin" -> Math.sin(a);
      case "cos" -> Math.cos(a);
      case "tan" -> Math.tan(a);
      case "asin" -> Math.asin(a);
      case "acos" -> Math.acos(a);
      case "atan" -> Math.atan(a);
      case "sinh" -> Math.sinh(a);
      case "cosh" -> Math.cosh(a);
      case "tanh" -> Math.tanh(a);
      case "exp" -> Math.exp(a);
      case "ln" -> Math.log(a);
      // Base 10 here, so log(100) = 2.
      case "log" -> Math.log10(a);
      case "sqrt" -> Math.sqrt(a);
      // Reached only by "abs", since the parser and derivative build no other op outside these
      // cases.
      default -> Math.abs(a);  // abs
    };
  }

  /** Derivative tree; a subtree without the variable gives 0. */
  private static Node derivative(Node n) {
    // Every "#" node leaves here, so the switch below needs no case for it.
    if (!hasVariable(n)) return number(0);
    Node a = n.a;
    Node b = n.b;
    Node da = a == null ? null : derivative(a);
    Node db = b == null ? null : derivative(b);
    // Nothing is simplified: x^2 gives (2*x^(2-1))*1, which evaluates to 2x, and a and b are
    // reused as shared subtrees.
    return switch (n.op) {
      case "x" -> number(1);
      case "neg" -> apply("neg", da);
      case "+", "-" -> binary(n.op, da, db);
      case "*" -> binary("+", binary("*", da, b), binary("*", a, db));
      // Quotient rule (u'v - uv')/(v*v).
      case "/" -> binary("/", binary("-", binary("*", da, b), binary("*", a, db)), binary("*", b, b));
      // u^v: constant v gives v*u^(v-1)*u', else u^v*(v'*ln(u)+v*u'/u)
      case "^" -> hasVariable(b)
          ? binary("*", n, binary("+", binary("*", db, apply("ln", a)), binary("/", binary("*", b, da), a)))
          : binary("*", binary("*", b, binary("^", a, binary("-", b, number(1)))), da);
      default -> binary("*", outer(n.op, a), da);  // chain rule
    };
  }

  /** Derivative of the function named op at a. */
  private static Node outer(String op, Node a) {
    Node one = number(1);
    return switch (op) {
      case "sin" -> apply("cos", a);
      case "cos" -> apply("neg", apply("sin", a));
      case "tan" -> binary("/", one, binary("^", apply("cos", a), number(2)));
      case "asin" -> binary("/", one, apply("sqrt", binary("-", one, binary("*", a, a))));
      // The -1 numerator is the only difference from asin.
      case "acos" -> binary("/", number(-1), apply("sqrt", binary("-", one, binary("*", a, a))));
      case "atan" -> binary("/", one, binary("+", one, binary("*", a, a)));
      case "sinh" -> apply("cosh", a);
      case "cosh" -> apply("sinh", a);
      case "tanh" -> binary("/", one, binary("^", apply("cosh", a), number(2)));
      case "exp" -> apply("exp", a);
      case "ln" -> binary("/", one, a);
      // Base-10 log carries the factor 1/ln 10, about 0.4343.
      case "log" -> binary("/", number(1 / Math.log(10)), a);
      case "sqrt" -> binary("/", number(0.5), apply("sqrt", a));
      // This gives a/|a|, which is 0/0, and so NaN, at a = 0.
      default -> binary("/", a, apply("abs", a));  // abs
    };
  }
}
