/*
 * Keeps a process-wide list of Tree instances. plant appends to it while holding the list's lock
 * and rejects the shared rootTree instance with an IllegalArgumentException.
 */
package app.logging2;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class Logger2 {
   public static final ArrayList<Tree> trees = new ArrayList<>();

   public static final Tree rootTree = new Tree() {};

   public static void plant(Tree tree) {
      if (tree == rootTree) {
         throw new IllegalArgumentException("Cannot plant Timber into itself.");
      }
      ArrayList<Tree> list = trees;
      synchronized (list) {
         list.add(tree);
         // the array copy is made but not kept
         Tree[] snapshot = list.toArray(new Tree[list.size()]);
         return;
      }
   }

   public static class DebugTree extends Tree {
      static {
         Pattern.compile("(\\$\\d+)+$");
      }
   }

   public abstract static class Tree {
      public Tree() {
         new ThreadLocal<>();
      }
   }
}
