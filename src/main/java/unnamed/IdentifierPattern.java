package unnamed;

import org.intellij.lang.annotations.Pattern;

// Marks values that must be valid Java identifiers
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface IdentifierPattern {}
