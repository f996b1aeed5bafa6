# Runs before every user script.
